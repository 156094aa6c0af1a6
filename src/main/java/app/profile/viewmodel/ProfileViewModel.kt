/*
 * Keeps the profile screen's state in a MutableStateFlow and rewrites it from the BaseViewModel
 * callbacks onMessage, setLoading and onResponse, each keyed by an action name. Message and
 * loading updates apply only to ACTION_LOGOUT and ACTION_UPDATE_REFRESH_TOKEN. Every response
 * updates the state, and token-bearing responses first have their access token stored in
 * sharedPreferences.
 */
package app.profile.viewmodel

import android.content.SharedPreferences
import app.base.ui.BaseViewModel
import app.core.coroutines.saveAccessToken
import app.dispatch.CoroutineDispatchers
import app.loading.state.ViewStatus
import app.profile.usecase.ProfileUseCase
import app.profile.usecase.RefreshTokenUseCase
import app.search.filter.setStateValue
import co.selmeno.models.changeToken.response.ChangeTokenResponse
import co.selmeno.networking.response.RefreshToken
import co.selmeno.profile.presentation.state.ProfileViewState
import kotlinx.coroutines.flow.MutableStateFlow

class ProfileViewModel(
    val profileUseCase: ProfileUseCase,
    val refreshTokenUseCase: RefreshTokenUseCase,
    val dispatcher: CoroutineDispatchers,
    val sharedPreferences: SharedPreferences
) : BaseViewModel() {

    lateinit var profileViewState: ProfileViewState
    lateinit var profileState: MutableStateFlow<ProfileViewState>

    /**
     * Both properties start from the same default ProfileViewState, so the flow's first value is
     * profileViewState itself.
     */
    init {
        profileViewState = ProfileViewState()
        profileState = MutableStateFlow(profileViewState)
    }

    /** The dispatchers under the name the profile screen uses. */
    val dispatchers get() = dispatcher

    /** Logs out (GET auth/logout); the results are dispatched under ACTION_LOGOUT. */
    suspend fun launchLogOut() = logOutCoroutine("ACTION_LOGOUT")

    /** Leaves the sub-profile (POST token/change); the results come under ACTION_LOGOUT_PROFILE. */
    suspend fun launchLogOutProfile() = logOutProfileCoroutine("ACTION_LOGOUT_PROFILE")

    // Unspecified fields keep the values currently held by profileState
    fun updateState(
        viewStatus: ViewStatus = profileState.value.viewStatus,
        isLoading: Boolean = profileState.value.isLoading,
        currentAction: String = profileState.value.currentAction,
        message: String? = profileState.value.message
    ) {
        // The copy starts from profileViewState, which only init assigns here; the current values
        // reach it solely through the default arguments. Example: updateState(isLoading = true)
        // keeps the flow's viewStatus, currentAction and message and changes only isLoading.
        profileState.setStateValue(profileViewState.copy(isLoading, viewStatus, currentAction, message))
    }

    override fun onMessage(actionType: String, message: String, viewStatus: ViewStatus) {
        // ACTION_LOGOUT_PROFILE and any other action fall through to the empty block, so their
        // messages leave the state untouched; isLoading is never changed here.
        val block: () -> Unit = when (actionType) {
            "ACTION_UPDATE_REFRESH_TOKEN",
            "ACTION_LOGOUT" -> {
                {
                    updateState(viewStatus = viewStatus, currentAction = actionType, message = message)
                }
            }
            else -> {
                {

                }
            }
        }
        block.invoke()
    }

    override fun setLoading(actionType: String, isLoading: Boolean, viewStatus: ViewStatus) {
        // Same action filter as onMessage; the message field keeps its current value.
        val block : () -> Unit = when(actionType) {
            "ACTION_LOGOUT",
            "ACTION_UPDATE_REFRESH_TOKEN" -> {
                {
                    updateState(viewStatus = viewStatus, isLoading = isLoading, currentAction = actionType)
                }
            }
            else -> {
                {
                }
            }
        }
        block.invoke()
    }

    override fun <T> onResponse(response: T, viewStatus: ViewStatus, actionType: String) {
        // Responses of any other type store nothing, but still reach the state update below,
        // whatever the actionType.
        when(response)  {
            is ChangeTokenResponse -> {
                saveAccessToken(sharedPreferences, response.access_token)
            }
            is RefreshToken -> {
                saveAccessToken(sharedPreferences, response.accessToken)
            }
        }
        // Runs after the token save, so the new status is published only once the write has been
        // made; isLoading and message keep their values.
        updateState(viewStatus = viewStatus, currentAction = actionType)
    }

}
