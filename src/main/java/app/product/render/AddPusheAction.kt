/*
 * Runs the pushe use case with the given action and collection id, and passes every emitted
 * response to dispatchResponse under that action.
 */
package app.product.render

import app.core.coroutines.dispatchResponse
import co.selmeno.product.presentation.ProductViewModel
import kotlinx.coroutines.flow.collect

/**
 * Add new pushe.
 */
suspend fun addPusheAction(viewModel: ProductViewModel, collection: Int, action: String) {
    viewModel.pusheUseCase.execute(action, collection)
        .collect { response -> dispatchResponse(viewModel, action, response) }
}
