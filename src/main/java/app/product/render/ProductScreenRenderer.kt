/*
 * Handles gisheh view states. An error shows its message, and a success re-renders the product
 * controller with the product held in the view model's product state. The gisheh data itself is
 * not read here, since success only triggers the redraw. The class is also reachable as
 * GishehRenderer.
 */
package app.product.render

import app.loading.state.ViewStatus
import app.product.controller.renderController
import app.product.controller.showErrorMessage
import co.selmeno.product.presentation.ProductFragment
import co.selmeno.product.presentation.state.GishehViewState

/**
 * Render product screens.
 */
class ProductScreenRenderer(
    private val fragment: ProductFragment
) : (GishehViewState) -> Unit {

    override fun invoke(state: GishehViewState) {
        when (state.viewStatus) {
            ViewStatus.ERROR -> fragment.showErrorMessage(state.message)
            // If no product has been loaded yet, a success does nothing.
            ViewStatus.SUCCESS -> fragment.viewModel.productState.value.product?.let { product ->
                fragment.renderController(
                    product
                )
            }
            else -> {
            }
        }
    }
}

/** The gisheh (ticket status) renderer under the name the product screen uses. */
typealias GishehRenderer = ProductScreenRenderer
