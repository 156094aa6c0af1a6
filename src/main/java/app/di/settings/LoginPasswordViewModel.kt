/*
 * Keeps the login screen's state as one immutable LoginPasswordViewState, held in a plain field
 * and mirrored into a MutableStateFlow that observers collect. Every change goes through
 * updateState, which copies the field and pushes the copy into the flow. The loading, message and
 * response callbacks inherited from BaseViewModel each route into updateState. handleResponse acts
 * only on a LoginPasswordResponse: it stores the access token in SharedPreferences and puts a
 * redirect pair built from that token into the state.
 */
package app.di.settings

import android.content.SharedPreferences
import app.base.ui.BaseViewModel
import app.search.filter.setStateValue
import app.search.filter.writeAndReadToken
import app.core.coroutines.createUserSessionPair
import app.dispatch.CoroutineDispatchers
import app.domain.usecase.LoginPasswordUseCase
import app.loading.state.ViewStatus
import co.selmeno.authentication.data.model.loginpassword.response.LoginPasswordResponse
import co.selmeno.authentication.presentation.loginpassword.state.LoginPasswordViewState
import kotlinx.coroutines.flow.MutableStateFlow

class LoginPasswordViewModel(
    val sharedPreferences: SharedPreferences,
    val dispatcher: CoroutineDispatchers,
    val loginPasswordUseCase: LoginPasswordUseCase
) : BaseViewModel() {
    /**
     * Returns the same dispatcher instance under a second name.
     */
    val dispatchers get() = dispatcher

    /**
     * Declared lateinit but assigned in init, so it is readable from construction on; it is the
     * source of updateState's default arguments.
     */
    lateinit var loginPasswordViewState: LoginPasswordViewState
    lateinit var loginPasswordState: MutableStateFlow<LoginPasswordViewState>

    init {
        loginPasswordViewState = LoginPasswordViewState()
        loginPasswordState = MutableStateFlow(loginPasswordViewState)
    }

    /**
     * Each parameter defaults to the current field value, so a call that names only message = null
     * keeps the loading flag, redirect, phone and status unchanged.
     */
    fun updateState(
        isLoading: Boolean = loginPasswordViewState.isLoading,
        isRedirectTo: Pair<String, Boolean> = loginPasswordViewState.isRedirectTo,
        phone: String? = loginPasswordViewState.phone,
        viewStatus: ViewStatus = loginPasswordViewState.viewStatus,
        message: String? = loginPasswordViewState.message
    ) {
        loginPasswordViewState = loginPasswordViewState.copy(
            isLoading = isLoading,
            isRedirectTo = isRedirectTo,
            phone = phone,
            viewStatus = viewStatus,
            message = message
        )
        // The flow receives the same instance the field now holds, so collectors and later default
        // arguments see one state.
        loginPasswordState.setStateValue(
            loginPasswordViewState
        )
    }

    /** The reset the screen makes when it is dismissed, named as the screen names it. */
    fun updateState(applyLoading: Boolean, phone: String?, loadingStatus: ViewStatus, error: String?) =
        updateState(isLoading = applyLoading, phone = phone, viewStatus = loadingStatus, message = error)

    override fun onMessage(actionType: String, message: String, viewStatus: ViewStatus) {
        updateState(
            message = message,
            viewStatus = viewStatus
        )
    }

    override fun setLoading(actionType: String, isLoading: Boolean, viewStatus: ViewStatus) {
        updateState(
            isLoading = isLoading,
            viewStatus = viewStatus
        )
    }

    /**
     * Responses of any other type leave the state untouched.
     */
    override fun <T> handleResponse(response: T, viewStatus: ViewStatus) {
        if (response is LoginPasswordResponse) {
            with(response) {
                // The token read back from preferences is preferred; if it is null or empty, the
                // response's own accessToken builds the redirect pair instead.
                sharedPreferences.writeAndReadToken(
                    accessToken,
                    true
                ).let { token ->
                    updateState(
                        isRedirectTo = createUserSessionPair(
                            token?.takeIf {
                                it.isNotEmpty()
                            } ?: accessToken
                        ),
                        viewStatus = viewStatus
                    )
                }
            }
        }
    }
}
