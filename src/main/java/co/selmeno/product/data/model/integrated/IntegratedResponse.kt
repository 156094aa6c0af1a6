/*
 * Bundles nullable product and promotion responses, each wrapped in BaseResponse, so callers must
 * null-check both.
 */
package co.selmeno.product.data.model.integrated

import androidx.annotation.Keep

import co.selmeno.base.BaseResponse
import co.selmeno.models.product.Product

@Keep
data class IntegratedResponse(
    val product: BaseResponse<Product>?,
    val promotion: BaseResponse<Promotion>?,
)
