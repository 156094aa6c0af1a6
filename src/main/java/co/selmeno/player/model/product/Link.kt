/*
 * Holds one url string, with the class kept intact by shrinking tools.
 */
package co.selmeno.player.model.product

import androidx.annotation.Keep

@Keep
data class Link(
    val url: String
)
