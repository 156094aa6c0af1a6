/*
 * Collects the actor use case's flow for one actor id and passes each emitted value, with the
 * action name, to dispatchResponse.
 */
package app.actor.presenter

import app.core.coroutines.dispatchResponse

class ActorLoadAction(
    private val viewModel: ActorViewModel,
    private val actorId: Int
) {
    suspend operator fun invoke(action: String) {
        viewModel.actorUseCase.execute(actorId).collect {
            dispatchResponse(viewModel, action, it)
        }
    }
}
