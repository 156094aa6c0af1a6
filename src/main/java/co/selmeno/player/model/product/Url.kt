/*
 * Holds one non-null url string, kept by @Keep through code shrinking.
 */
package co.selmeno.player.model.product

import androidx.annotation.Keep

@Keep
@Suppress("unused")
data class Url(
    val url: String
)
