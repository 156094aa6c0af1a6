package app.actor.presenter

import app.core.coroutines.createFlowChannel
import app.core.coroutines.dispatchResponse
import app.product.domain.ActorUseCaseBlock

class ActorLoadAction(
    private val viewModel: ActorViewModel,
    private val actorId: Int
) {
    /**
     * Suspends until the use case flow completes; every emission goes to dispatchResponse tagged
     * with the action.
     */
    suspend operator fun invoke(action: String) {
        createFlowChannel(
            ActorUseCaseBlock(
                viewModel.actorUseCase,
                actorId
            )
        ).collect {
            dispatchResponse(viewModel, action, it)
        }
    }
}
