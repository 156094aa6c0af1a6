/*
 * Holds like, dislike and total counts, an optional status and a wilson value.
 */
package co.selmeno.player.model.dorteto.vote

import androidx.annotation.Keep

@Keep
@Suppress("unused")
data class Vote(
    val dislike: Int,
    val like: Int,
    val status: Int?,
    val total: Int,
    val wilson: Double
)
