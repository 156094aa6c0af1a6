/*
 * Holds a product reply: a required Product body and an optional message.
 */
package co.selmeno.homepage.data.model.response

import androidx.annotation.Keep
import co.selmeno.homepage.data.model.response.model.product.Product

@Keep
data class ProductResponse(
    val body: Product,
    val message: String?
)
