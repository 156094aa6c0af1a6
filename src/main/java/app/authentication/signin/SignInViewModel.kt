/*
 * Holds the sign-in screen's state and updates it from the base view model's response callbacks.
 * Every change goes through updateViewState, which copies the current snapshot with the given
 * fields, keeps it in signInViewState and pushes it into signInState for observers. postMessage,
 * setLoading and handleResponse each pass only their own fields, so values set earlier, such as
 * the token, stay in place.
 */
package app.authentication.signin

import co.selmeno.authentication.data.model.signin.response.SignInResponse
import co.selmeno.authentication.presentation.signin.state.SignInViewState
import app.base.ui.BaseViewModel
import app.search.filter.setStateValue
import app.domain.usecase.SignInUseCase
import app.dispatch.CoroutineDispatchers
import app.loading.state.ViewStatus
import kotlinx.coroutines.flow.MutableStateFlow

class SignInViewModel(
    val dispatcher: CoroutineDispatchers,
    val signInUseCase: SignInUseCase
) : BaseViewModel() {
    val dispatchers get() = dispatcher

    /**
     * This is the current snapshot that supplies every default in updateViewState, so it must be
     * assigned before that function runs, and init does so.
     */
    lateinit var signInViewState: SignInViewState

    lateinit var signInState: MutableStateFlow<SignInViewState>

    init {
        signInViewState = SignInViewState(isLoading = false)
        signInState = MutableStateFlow(
            value = signInViewState
        )
    }

    /**
     * Parameters left out default to the current values, so updateViewState(message = null)
     * changes only the message and keeps every other field.
     */
    fun updateViewState(
        isLoading: Boolean = signInViewState.isLoading,
        token: String? = signInViewState.token,
        destination: String? = signInViewState.destination,
        hasPass: Boolean? = signInViewState.hasPass,
        responseCode: Int = signInViewState.responseCode,
        viewStatus: ViewStatus = signInViewState.viewStatus,
        message: String? = signInViewState.message
    ) {
        signInViewState = signInViewState.copy(
            isLoading = isLoading,
            message = message,
            token = token,
            destination = destination,
            hasPass = hasPass,
            responseCode = responseCode,
            viewStatus =viewStatus
        )
        signInState.setStateValue(value = signInViewState)
    }

    override fun postMessage(
        actionType: String,
        message: String,
        viewStatus: ViewStatus,
        code: Int
    ) {
        updateViewState(
            responseCode = code,
            viewStatus = viewStatus,
            message = message
        )
    }

    override fun setLoading(
        actionType: String,
        isLoading: Boolean,
        viewStatus: ViewStatus
    ) {
        updateViewState(
            isLoading = isLoading,
            viewStatus = viewStatus
        )
    }

    override fun <T> handleResponse(response: T, viewStatus: ViewStatus) {
        // A response of any other type is ignored and leaves the state untouched.
        if (response is SignInResponse) {
            updateViewState(
                token = response.token,
                destination = response.dest,
                hasPass = response.hasPass,
                viewStatus = viewStatus
            )
        }
    }
}
