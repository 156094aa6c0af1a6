package co.selmeno.player.model.dorteto.submitvote

import androidx.annotation.Keep

@Keep
@Suppress("unused")
data class SubmitVoteRequest(
    val n: String?
)
