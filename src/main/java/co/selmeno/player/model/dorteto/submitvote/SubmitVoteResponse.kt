/*
 * Holds a vote submission reply: an untyped body and a non-null message.
 */
package co.selmeno.player.model.dorteto.submitvote

import androidx.annotation.Keep

@Keep
@Suppress("unused")
data class SubmitVoteResponse(
    private val body: Any?,
    private val message: String
)
