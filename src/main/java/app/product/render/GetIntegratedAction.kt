/*
 * Loads product data by alias through the product use case, and dispatches every emitted response
 * tagged with actionType.
 */
package app.product.render

import app.core.coroutines.dispatchResponse
import co.selmeno.product.presentation.ProductViewModel
import kotlinx.coroutines.flow.collect

/**
 * Get integrated data.
 */
suspend fun getIntegratedAction(viewModel: ProductViewModel, alias: String, actionType: String) {
    viewModel.productUseCase.execute(alias).collect { response -> dispatchResponse(viewModel, actionType, response) }
}
