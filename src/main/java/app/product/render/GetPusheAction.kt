/*
 * Requests pushe data for a content id through the pushe use case with the given action, and
 * forwards each emitted response to dispatchResponse.
 */
package app.product.render

import app.core.coroutines.dispatchResponse
import co.selmeno.product.presentation.ProductViewModel
import kotlinx.coroutines.flow.collect

/**
 * Get pushe data.
 */
suspend fun getPusheAction(viewModel: ProductViewModel, contentId: Int, action: String) {
    viewModel.pusheUseCase.execute(action, contentId)
        .collect { response -> dispatchResponse(viewModel, action, response) }
}
