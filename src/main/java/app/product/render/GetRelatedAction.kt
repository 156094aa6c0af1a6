/*
 * Fetches related content for a content token, and passes each emitted response to
 * dispatchResponse with the given action.
 */
package app.product.render

import app.core.coroutines.dispatchResponse
import co.selmeno.product.presentation.ProductViewModel
import kotlinx.coroutines.flow.collect

/**
 * Get related data.
 */
suspend fun getRelatedAction(viewModel: ProductViewModel, contentToken: String, action: String) {
    viewModel.relatedUseCase.execute(contentToken).collect { response -> dispatchResponse(viewModel, action, response) }
}
