/*
 * Holds three integer markers: where the first span starts and ends, and where the last one
 * starts.
 */
package co.selmeno.homepage.data.model.response.model.product

import androidx.annotation.Keep

@Keep
data class Titration(
    val firstStart: Int,
    val firstEnd: Int,
    val lastStart: Int
)
