/*
 * Maps pushe view states onto the favourite control. An error shows the state's message, and a
 * success redraws the favourite mark only when isFavorite is non-null. Loading and all other
 * statuses are ignored.
 */
package app.product.render

import app.loading.state.ViewStatus
import app.product.controller.renderFavourite
import app.product.controller.showErrorMessage
import co.selmeno.product.presentation.ProductFragment
import co.selmeno.product.presentation.state.PusheViewState

/**
 * Render product favorite.
 */
class FavoriteRenderer(
    private val fragment: ProductFragment
) : (PusheViewState) -> Unit {

    override fun invoke(state: PusheViewState) {
        when (state.viewStatus) {
            ViewStatus.ERROR -> fragment.showErrorMessage(state.message)
            ViewStatus.SUCCESS -> state.isFavorite?.let { fragment.renderFavourite(it) }
            else -> {
            }
        }
    }
}
