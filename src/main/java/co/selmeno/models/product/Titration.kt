/*
 * Holds three integer positions, firstStart, firstEnd and lastStart, kept from shrinking.
 */
package co.selmeno.models.product

import androidx.annotation.Keep

@Keep
data class Titration(
    val firstStart: Int,
    val firstEnd: Int,
    val lastStart: Int
)
