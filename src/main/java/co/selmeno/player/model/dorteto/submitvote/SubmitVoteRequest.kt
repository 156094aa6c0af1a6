package co.selmeno.player.model.dorteto.submitvote

import androidx.annotation.Keep

@Keep
@Suppress("unused")
data class SubmitVoteRequest(
    val n: String?
) {
    companion object {
        /** A vote request for the product of this id. */
        operator fun invoke(product: String?) = SubmitVoteRequest(n = product)
    }
}
