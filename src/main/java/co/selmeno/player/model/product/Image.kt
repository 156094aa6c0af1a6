/*
 * Wraps a single url string, and the class is kept from shrinking.
 */
package co.selmeno.player.model.product

import androidx.annotation.Keep

@Keep
data class Image(
    val url: String
)
