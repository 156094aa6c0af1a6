package app.favourite.ui

import app.core.coroutines.createFlowChannel
import app.core.coroutines.dispatchResponse
import app.profile.usecase.FavouriteExecuteLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

// Collects the use case's flow and forwards every result to the view model for the given action.
class FavouriteListCollector(
    private val viewModel: FavouriteViewModel
) : suspend (CoroutineScope, String) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope, action: String) {
        createFlowChannel(FavouriteExecuteLambda(viewModel.favouriteUseCase)).collect {
            // Every emission carries the same action string, which the view model's action
            // branches must match.
            viewModel.dispatchResponse(action, it)
        }
    }
}
