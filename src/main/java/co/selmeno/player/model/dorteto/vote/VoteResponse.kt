/*
 * Wraps a non-null Vote body together with an optional message string.
 */
package co.selmeno.player.model.dorteto.vote

import androidx.annotation.Keep

@Keep
@Suppress("unused")
data class VoteResponse(
    val body: Vote,
    val message: String?
)
