/*
 * Holds the profile edit state in a StateFlow and submits a changed profile value, refreshing the
 * access token when a response calls for it. submitChange runs the edit use case on the IO
 * dispatcher under the given action name and passes each response to dispatchResponse. In
 * handleResponse, a null or String response starts a refresh job with the stored token, and a
 * RefreshToken response saves the new access token. Unlike the bill screen, onMessage and
 * setLoading update the state for every action name, the refresh action included.
 */
package app.profile.edit

import android.content.SharedPreferences
import app.base.ui.BaseViewModel
import app.core.coroutines.dispatchResponse
import app.core.coroutines.launchActionJob
import app.core.coroutines.saveAccessToken
import app.dispatch.CoroutineDispatchers
import app.loading.state.ViewStatus
import app.profile.usecase.ProfileEditUseCase
import app.profile.usecase.RefreshTokenUseCase
import app.search.filter.readToken
import app.search.filter.setStateValue
import co.selmeno.networking.response.RefreshToken
import co.selmeno.profile.presentation.state.UserViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect

class ProfileEditViewModel(
    private val dispatcher: CoroutineDispatchers,
    private val sharedPreferences: SharedPreferences,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val profileEditUseCase: ProfileEditUseCase
) : BaseViewModel() {
    private var currentState = UserViewState()
    var userState = MutableStateFlow(currentState)

    fun updateState(
        isLoading: Boolean = userState.value.isLoading,
        viewStatus: ViewStatus = userState.value.viewStatus,
        message: String? = userState.value.message
    ) = userState.setStateValue(userState.value.copy(isLoading, viewStatus, message))

    override fun onMessage(actionType: String, message: String, viewStatus: ViewStatus) =
        updateState(viewStatus = viewStatus, message = message)

    override fun setLoading(actionType: String, isLoading: Boolean, viewStatus: ViewStatus) =
        updateState(isLoading = isLoading, viewStatus = viewStatus)

    override fun <T> handleResponse(response: T, viewStatus: ViewStatus) {
        // An empty or plain-text response means the access token has to be refreshed
        if (response == null) {
            // If readToken yields null, no refresh request is made.
            launchActionJob("ACTION_UPDATE_REFRESH_TOKEN", dispatcher.io) { action ->
                sharedPreferences.readToken()?.also { token ->
                    refreshTokenUseCase.execute(token).collect { result ->
                        dispatchResponse(action, result)
                    }
                }
            }
            return
        }

        when (response) {
            is String -> {
                launchActionJob("ACTION_UPDATE_REFRESH_TOKEN", dispatcher.io) { action ->
                    sharedPreferences.readToken()?.also { token ->
                        refreshTokenUseCase.execute(token).collect { result ->
                            dispatchResponse(action, result)
                        }
                    }
                }
            }

            is RefreshToken -> {
                sharedPreferences.saveAccessToken(response.accessToken)
                // Only viewStatus changes here; isLoading is left as it is.
                updateState(viewStatus = viewStatus)
            }

            else -> Unit
        }
    }

    /**
     * action is both the job's name and the use case's argument, so the same string is sent to the
     * use case and labels each response passed to dispatchResponse.
     */
    fun submitChange(newValue: String, action: String) {
        launchActionJob(action, dispatcher.io) {
            val execute = profileEditUseCase.execute(newValue, action)
            execute.collect { response ->
                dispatchResponse(action, response)
            }
        }
    }

}
