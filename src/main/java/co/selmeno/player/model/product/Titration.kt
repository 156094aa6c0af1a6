/*
 * Immutable group of three Int values: firstStart, firstEnd and lastStart, compared by value.
 */
package co.selmeno.player.model.product

import androidx.annotation.Keep

@Keep
data class Titration(
    val firstEnd: Int,
    val firstStart: Int,
    val lastStart: Int
)
