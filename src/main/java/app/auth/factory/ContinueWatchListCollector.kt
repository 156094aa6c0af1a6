package app.auth.factory

import app.core.coroutines.createFlowChannel
import app.core.coroutines.dispatchResponse
import app.profile.usecase.ContinueWatchExecuteLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

// Collects the use case's flow and forwards every result to the view model for the given action.
class ContinueWatchListCollector(
    private val viewModel: ContinueWatchViewModel
) : suspend (CoroutineScope, String) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope, action: String) {
        createFlowChannel(ContinueWatchExecuteLambda(viewModel.continueWatchUseCase)).collect {
            // Every emission carries the same action string, so the view model's action branches
            // must match what the caller passes.
            viewModel.dispatchResponse(action, it)
        }
    }
}
