/*
 * Keeps the favourite screen state in a MutableStateFlow and updates it only for the
 * "ACTION_FAVOURITE" action of the BaseViewModel callbacks. Each callback goes through
 * updateState, which copies the current value and changes only the fields passed.
 */
package app.favourite.ui

import app.base.ui.BaseViewModel
import app.loading.state.ViewStatus
import app.dispatch.CoroutineDispatchers
import app.core.flow.setStateValue
import app.profile.usecase.FavouriteUseCase
import co.selmeno.profile.data.model.favourite.Favourite
import co.selmeno.profile.data.model.favourite.FavouriteList
import co.selmeno.profile.presentation.state.FavouriteViewState
import kotlinx.coroutines.flow.MutableStateFlow

class FavouriteViewModel(
    val dispatcher: CoroutineDispatchers,
    val favouriteUseCase: FavouriteUseCase
) : BaseViewModel() {
    private var viewState = FavouriteViewState()
    private val stateFlow = MutableStateFlow(viewState)
    /**
     * The getter hands out the same MutableStateFlow object, not a read-only view.
     */
    val favouriteState get() = stateFlow

    /**
     * Defaults read stateFlow.value at call time. The positional copy arguments must follow the
     * constructor order of FavouriteViewState.
     */
    private fun updateState(isLoading: Boolean = stateFlow.value.isLoading,
                            list: ArrayList<Favourite>? = stateFlow.value.favouriteList,
                            viewStatus: ViewStatus = stateFlow.value.viewStatus,
                            message: String? = stateFlow.value.message) =
        stateFlow.setStateValue(stateFlow.value.copy(
            isLoading, viewStatus, list, message))

    override fun onMessage(actionType: String, message: String, viewStatus: ViewStatus) {
        when(actionType) {
            "ACTION_FAVOURITE" -> updateState(message = message, viewStatus = viewStatus)

            else -> {}
        }
    }

    override fun setLoading(actionType: String, isLoading: Boolean, viewStatus: ViewStatus) {
        when (actionType) {
            "ACTION_FAVOURITE" -> updateState(isLoading = isLoading, viewStatus = viewStatus)

            else -> {}
        }
    }

    override fun <T> handleResponse(response: T, viewStatus: ViewStatus) {
        // Only a FavouriteList response writes, taking its list field. Any other response, errors
        // included, leaves the state unchanged, so a previous list stays in place.
        when(response) {
            is FavouriteList -> updateState(list = response.list,
                                            viewStatus = viewStatus)
            else -> {}
        }
    }
}
