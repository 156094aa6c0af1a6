/*
 * Holds the screen state as an immutable SetPasswordViewState plus a MutableStateFlow that
 * observers collect. Every change goes through updateState, which copies the current value and
 * pushes it to the flow. The overridden BaseViewModel hooks for messages, loading and responses
 * each feed into it.
 */
package app.authentication.setpassword.listeners

import app.base.ui.BaseViewModel
import app.dispatch.CoroutineDispatchers
import app.domain.usecase.SetPasswordUseCase
import app.loading.state.ViewStatus
import app.search.filter.StateHelper
import co.selmeno.authentication.data.model.setpassword.response.SetPasswordResponse
import co.selmeno.authentication.presentation.setpassword.state.SetPasswordViewState
import kotlinx.coroutines.flow.MutableStateFlow

class SetPasswordViewModel(val dispatcher: CoroutineDispatchers, val setPasswordUseCase: SetPasswordUseCase) : BaseViewModel() {
    lateinit var setPasswordViewState: SetPasswordViewState
    lateinit var setPasswordState: MutableStateFlow<SetPasswordViewState>

    /**
     * Both properties are set here, so they are ready before any hook or update runs.
     */
    init {
        setPasswordViewState = SetPasswordViewState()
        setPasswordState = MutableStateFlow(setPasswordViewState)
    }

    /**
     * Each argument defaults to the current field, so callers change only what they name; for
     * example, onMessage keeps isLoading as it was.
     */
    fun updateState(
        isLoading: Boolean = setPasswordViewState.isLoading,
        viewStatus: ViewStatus = setPasswordViewState.viewStatus,
        message: String? = setPasswordViewState.message,
    ) {
        setPasswordViewState = setPasswordViewState.copy(
            isLoading = isLoading,
            viewStatus = viewStatus,
            message = message,
        )
        StateHelper.setStateValue(setPasswordState, setPasswordViewState)
    }


    fun applyViewState(isLoading: Boolean, viewStatus: ViewStatus, message: String?) = updateState(isLoading, viewStatus, message)

    override fun onMessage(actionType: String, message: String, viewStatus: ViewStatus) {
        updateState(message = message, viewStatus = viewStatus)
    }

    override fun setLoading(actionType: String, isLoading: Boolean, viewStatus: ViewStatus) {
        updateState(isLoading, viewStatus)
    }


    /**
     * Only a SetPasswordResponse updates the state, taking its message; any other response type is
     * ignored.
     */
    override fun <T> handleResponse(response: T, viewStatus: ViewStatus) {
        when(response){
            is SetPasswordResponse -> {
                updateState(message = response.message, viewStatus = viewStatus)
            }
        }
    }
}
