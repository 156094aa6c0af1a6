/*
 * Carries like and dislike counts, a total, nullable status and score.
 */
package co.selmeno.product.data.model.dorteto.response

import androidx.annotation.Keep

@Keep
data class Dorteto(
    val dislike: Int,
    val like: Int,
    val status: Int?,
    val total: Int,
    val wilson: Float
)
