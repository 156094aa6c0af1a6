/*
 * Holds the actor screen's state in a state flow and loads an actor by id through a named action
 * job. The BaseViewModel callbacks for messages, loading and responses all go through updateState,
 * which copies the current state and changes only the fields given. Only an Actor response is
 * stored; any other response type is ignored.
 */
package app.actor.presenter

import app.base.ui.BaseViewModel
import app.core.coroutines.launchActionJob
import app.dispatch.CoroutineDispatchers
import app.loading.state.ViewStatus
import app.product.domain.ActorUseCase
import app.search.filter.setStateValue
import co.selmeno.product.data.model.actor.Actor
import co.selmeno.product.presentation.state.ActorViewState
import kotlinx.coroutines.flow.MutableStateFlow

class ActorViewModel(
    private val dispatcher: CoroutineDispatchers,
    internal val actorUseCase: ActorUseCase
) : BaseViewModel() {

    /**
     * Assigned in init, so it holds a default state once construction ends.
     */
    lateinit var actorState: MutableStateFlow<ActorViewState>

    init {
        actorState = MutableStateFlow(ActorViewState())
    }

    fun loadHeaderContent(actorId: Int) {
        // Runs the load under the action name ACTION_ACTOR on the main dispatcher and forwards the
        // block's action to ActorLoadAction.
        launchActionJob("ACTION_ACTOR", dispatcher.main) { action ->
            ActorLoadAction(this@ActorViewModel, actorId)(action)
        }
    }

    /**
     * Each default reads the current value, so updateState(message = null) keeps isLoading,
     * viewStatus and actor and clears only the message.
     */
    fun updateState(
        isLoading: Boolean = actorState.value.isLoading,
        viewStatus: ViewStatus = actorState.value.viewStatus,
        actor: Actor? = actorState.value.actor,
        message: String? = actorState.value.message
    ) = actorState.setStateValue(actorState.value.copy(isLoading, viewStatus, actor, message))

    override fun onMessage(actionType: String, message: String, viewStatus: ViewStatus) = updateState(
        viewStatus = viewStatus,
        message = message
    )

    override fun setLoading(actionType: String, isLoading: Boolean, viewStatus: ViewStatus) = updateState(
        isLoading = isLoading,
        viewStatus = viewStatus
    )

    override fun <T> handleResponse(response: T, viewStatus: ViewStatus) {
        when (response) {
            is Actor -> updateState(viewStatus = viewStatus, actor = response)
            else -> {}
        }
    }
}
