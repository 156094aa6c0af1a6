/*
 * Runs the baloot use case with the product's ekranData token. For every response, it stores the
 * product in the download state before dispatching the response, so the download renderer has a
 * product when links arrive.
 */
package app.product.render

import app.core.coroutines.dispatchResponse
import co.selmeno.models.product.Product
import co.selmeno.product.presentation.ProductViewModel
import kotlinx.coroutines.flow.collect

/**
 * Get baloot and update [Product] object.
 */
suspend fun getDownloadAction(viewModel: ProductViewModel, product: Product, action: String) {
    viewModel.balootUseCase.execute(product.ekranData.token).collect { response ->
        viewModel.updateDownloadState(
            product = product
        )
        dispatchResponse(viewModel, action, response)
    }
}
