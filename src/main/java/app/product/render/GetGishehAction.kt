package app.product.render

import app.core.coroutines.createFlowChannel
import app.core.coroutines.dispatchResponse
import app.product.domain.GishehUseCaseBlock
import co.selmeno.product.presentation.ProductViewModel
import kotlinx.coroutines.flow.collect

/**
 * Get gisheh data.
 */
suspend fun getGishehAction(viewModel: ProductViewModel, contentId: Int, action: String) {
    // Suspends until the flow ends and dispatches each response under the given action.
    createFlowChannel(
        ::GishehUseCaseBlock,
        viewModel.gishehUseCase,
        contentId
    ).collect { response -> dispatchResponse(viewModel, action, response) }
}
