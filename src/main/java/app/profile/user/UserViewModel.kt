/*
 * Submits profile edits and keeps their outcome in a MutableStateFlow of UserViewState.
 * submitChange runs the edit use case under the caller's action string and hands each result to
 * dispatchResponse, and the callbacks overridden here then update the state. When an edit comes
 * back null or as a String, handleResponse starts a token refresh under
 * ACTION_UPDATE_REFRESH_TOKEN. A RefreshToken response has its access token saved to the
 * SharedPreferences.
 */
package app.profile.user

import android.content.SharedPreferences
import app.base.ui.BaseViewModel
import app.loading.state.ViewStatus
import app.core.coroutines.createFlowChannel
import app.core.coroutines.dispatchResponse
import app.core.coroutines.launchActionJob
import app.core.coroutines.refreshToken
import app.core.coroutines.saveAccessToken
import app.dispatch.CoroutineDispatchers
import app.profile.usecase.ProfileEditExecuteLambda
import app.profile.usecase.ProfileEditUseCase
import app.profile.usecase.RefreshTokenUseCase
import app.core.state.setStateValue
import co.selmeno.networking.response.RefreshToken
import co.selmeno.profile.presentation.state.UserViewState
import kotlinx.coroutines.flow.MutableStateFlow

class UserViewModel(
    private val dispatcher: CoroutineDispatchers,
    private val sharedPreferences: SharedPreferences,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val profileEditUseCase: ProfileEditUseCase
) : BaseViewModel() {

    companion object {
        /**
         * Tag for the token refresh job. onMessage and setLoading below do not check the action
         * type, so refresh progress and errors land in the same state as edits.
         */
        const val ACTION_UPDATE_REFRESH_TOKEN = "ACTION_UPDATE_REFRESH_TOKEN"
    }

    private var state = UserViewState()
    var userState: MutableStateFlow<UserViewState> = MutableStateFlow(state)

    fun updateState(
        isLoading: Boolean = userState.value.isLoading,
        viewStatus: ViewStatus = userState.value.viewStatus,
        message: String? = userState.value.message
    ) {
        setStateValue(
            userState,
            userState.value.copy(isLoading, viewStatus, message)
        )
    }

    override fun onMessage(actionType: String, message: String, viewStatus: ViewStatus) {
        updateState(viewStatus = viewStatus, message = message)
    }

    override fun setLoading(actionType: String, isLoading: Boolean, viewStatus: ViewStatus) {
        updateState(isLoading = isLoading, viewStatus = viewStatus)
    }

    override fun <T> handleResponse(response: T, viewStatus: ViewStatus) {
        // An empty or plain-text response triggers an access token refresh
        when (response) {
            null -> {
                // The refresh block receives the action and a token, runs the refresh use case
                // with that token, and passes each result to dispatchResponse with this view
                // model, just as edit results are passed.
                refreshToken(
                    viewModel = this,
                    action = ACTION_UPDATE_REFRESH_TOKEN,
                    coroutineDispatchers = dispatcher,
                    preferences = sharedPreferences
                ) { action: String, token: String ->
                    refreshTokenUseCase.execute(token).collect { result ->
                        dispatchResponse(this, action, result)
                    }
                }
            }

            is String -> {
                refreshToken(
                    viewModel = this,
                    action = ACTION_UPDATE_REFRESH_TOKEN,
                    coroutineDispatchers = dispatcher,
                    preferences = sharedPreferences
                ) { action: String, token: String ->
                    refreshTokenUseCase.execute(token).collect { result ->
                        dispatchResponse(this, action, result)
                    }

                }
            }

            is RefreshToken -> {
                // Saves the refreshed access token, then publishes the status while leaving the
                // loading flag and message untouched.
                saveAccessToken(sharedPreferences, response.accessToken)
                updateState(viewStatus = viewStatus)
            }

            else -> {}
        }


    }

    fun submitChange(newValue: String, action: String) {
        // The same action string tags the job and is passed to the edit use case together with the
        // new value.
        launchActionJob(viewModel = this, action = action, context = dispatcher.main) {
            createFlowChannel(
                ProfileEditExecuteLambda(
                    profileEditUseCase,
                    action,
                    newValue
                )
            ).collect { result ->
                dispatchResponse(this@UserViewModel, action, result)
            }
        }
    }


}

/** The core token refresh (app.core.coroutines) in the call form this view model uses. */
private fun refreshToken(
    viewModel: BaseViewModel,
    action: String,
    coroutineDispatchers: CoroutineDispatchers,
    preferences: SharedPreferences,
    block: suspend (String, String) -> Unit
) = viewModel.refreshToken(action, coroutineDispatchers, preferences, block)
