/*
 * Immutable product screen state pairing a product with an optional promotion; the defaults
 * describe the INITIAL, not-loading state with nothing set.
 */
package co.selmeno.product.presentation.state

import androidx.annotation.Keep
import app.loading.state.ViewStatus
import co.selmeno.models.product.Product
import co.selmeno.product.data.model.integrated.Promotion

@Keep
data class ProductViewState(
    val isLoading: Boolean = false,
    val viewStatus: ViewStatus = ViewStatus.INITIAL,
    val product: Product? = null,
    val promotion: Promotion? = null,
    val message: String? = null,
)
