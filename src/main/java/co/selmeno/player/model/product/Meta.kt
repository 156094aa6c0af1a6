/*
 * Holds a product's description and tags, both untyped and nullable.
 */
package co.selmeno.player.model.product

import androidx.annotation.Keep

@Keep
data class Meta(
    val description: Any?,
    val tags: Any?
)
