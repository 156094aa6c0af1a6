/*
 * Loads gisheh data for a content id and dispatches each emitted response under the given action.
 * The action is not passed to the use case.
 */
package app.product.render

import app.core.coroutines.dispatchResponse
import co.selmeno.product.presentation.ProductViewModel
import kotlinx.coroutines.flow.collect

/**
 * Get gisheh data.
 */
suspend fun getGishehAction(viewModel: ProductViewModel, contentId: Int, action: String) {
    viewModel.gishehUseCase.execute(contentId).collect { response -> dispatchResponse(viewModel, action, response) }
}
