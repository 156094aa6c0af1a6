/*
 * Immutable record of five integer scores; the generated equals compares all five.
 */
package co.selmeno.player.model.product

import androidx.annotation.Keep

@Keep
data class ContentEvaluation(
    val audience: Int,
    val content: Int,
    val form: Int,
    val norm: Int,
    val story: Int
)
