/*
 * Wraps one non-null Product body with an optional message.
 */
package co.selmeno.player.model.product

import androidx.annotation.Keep

@Keep
data class ProductResponse(
    val body: Product,
    val message: String?
)
