/*
 * Keeps the continue-watch screen state in a MutableStateFlow and updates it from the
 * BaseViewModel callbacks, but only for the "ACTION_CONTINUE_WATCH" action; other action types are
 * ignored. Every callback goes through updateState, which copies the current value and replaces
 * only the fields it is given. Loading, message and list updates therefore don't overwrite one
 * another.
 */
package app.auth.factory

import app.base.ui.BaseViewModel
import app.loading.state.ViewStatus
import app.dispatch.CoroutineDispatchers
import app.search.filter.setStateValue
import app.profile.usecase.ContinueWatchUseCase
import co.selmeno.profile.data.model.continuewatch.ContinueWatch
import co.selmeno.profile.presentation.state.ContinueWatchViewState
import kotlinx.coroutines.flow.MutableStateFlow

class ContinueWatchViewModel(
    val dispatcher: CoroutineDispatchers,
    val continueWatchUseCase: ContinueWatchUseCase
) : BaseViewModel() {
    private var viewState = ContinueWatchViewState()
    /**
     * viewState only seeds the first value; later updates go to stateFlow alone.
     */
    val stateFlow = MutableStateFlow(viewState)

    /**
     * Each default reads stateFlow.value at call time, so updateState(message = m, viewStatus = s)
     * keeps the current isLoading and list. The copy arguments are positional, so their order must
     * match the constructor of ContinueWatchViewState.
     */
    private fun updateState(isLoading: Boolean = stateFlow.value.isLoading,
                            list: ArrayList<ContinueWatch>? = stateFlow.value.continueWatchList,
                            viewStatus: ViewStatus = stateFlow.value.viewStatus,
                            message: String? = stateFlow.value.message) =
        stateFlow.setStateValue(stateFlow.value.copy(
            isLoading, viewStatus, list, message))

    override fun onMessage(actionType: String, message: String, viewStatus: ViewStatus) {
        when(actionType) {
            "ACTION_CONTINUE_WATCH" -> updateState(message = message,
                                                viewStatus = viewStatus)

            else -> {}
        }
    }

    override fun setLoading(actionType: String, isLoading: Boolean, viewStatus: ViewStatus) {
        when(actionType) {
            "ACTION_CONTINUE_WATCH" -> updateState(isLoading = isLoading,
                                                viewStatus = viewStatus)

            else -> {}
        }
    }

    // A list of ContinueWatch items, empty or not, replaces the list; any non-list response clears
    // it.
    override fun <T> handleResponse(response: T, viewStatus: ViewStatus) {
        // A non-empty list whose last element is not a ContinueWatch matches no branch that
        // writes, so nothing changes, not even viewStatus.
        when(response) {
            is ArrayList<*> -> {
                // Only the last element's type is checked before the cast; an empty list replaces
                // the list with an empty one.
                if (response.isEmpty() || response.last() is ContinueWatch)
                    updateState(list = response as ArrayList<ContinueWatch>, viewStatus = viewStatus)
            }

            else -> updateState(list = null, viewStatus = viewStatus)
        }
    }
}
