/*
 * Holds one status entry: a name, an integer tid and an untyped avatar.
 */
package co.selmeno.player.model.product

import androidx.annotation.Keep

@Keep
data class ProductStatu(
    val avatar: Any?,
    val name: String,
    val tid: Int
)
