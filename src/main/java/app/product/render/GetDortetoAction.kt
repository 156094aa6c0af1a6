/*
 * Fetches dorteto data for a content id through the dorteto use case, and hands each emitted
 * response to dispatchResponse under the given action.
 */
package app.product.render

import app.core.coroutines.dispatchResponse
import co.selmeno.product.presentation.ProductViewModel
import kotlinx.coroutines.flow.collect

/**
 * Get dorteto data.
 */
suspend fun getDortetoAction(viewModel: ProductViewModel, contentId: Int, action: String) {
    viewModel.dortetoUseCase.execute(action, contentId)
        .collect { response -> dispatchResponse(viewModel, action, response) }
}
