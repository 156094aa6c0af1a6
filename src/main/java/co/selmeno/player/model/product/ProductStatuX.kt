/*
 * Has the same fields as ProductStatu, but the two are separate, non-interchangeable types.
 */
package co.selmeno.player.model.product

import androidx.annotation.Keep

@Keep
data class ProductStatuX(
    val avatar: Any?,
    val name: String,
    val tid: Int
)
