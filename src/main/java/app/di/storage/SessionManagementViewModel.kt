/*
 * Holds the session-management screen state in a MutableStateFlow and rewrites it in response to
 * BaseViewModel callbacks. onMessage and setLoading act only for the list action. handleResponse
 * branches on the response type: a login response stores the token and sets a redirect pair, and a
 * list response replaces the session list. updateState defaults each field to the current value,
 * so callers change only the fields they name. setState then builds a copy and publishes it
 * through StateHelper.
 */
package app.di.storage

import android.content.SharedPreferences
import app.base.ui.BaseViewModel
import app.core.coroutines.createUserSessionPair
import app.dispatch.CoroutineDispatchers
import app.domain.usecase.SessionManagementUseCase
import app.loading.state.ViewStatus
import app.search.filter.StateHelper
import co.selmeno.authentication.data.model.sessionmanagement.response.list.SessionManagement
import co.selmeno.authentication.data.model.sessionmanagement.response.list.SessionManagementResponse
import co.selmeno.authentication.data.model.sessionmanagement.response.login.SessionManagementLoginResponse
import co.selmeno.authentication.presentation.sessionmanagement.state.SessionManagementViewState
import kotlinx.coroutines.flow.MutableStateFlow

class SessionManagementViewModel constructor(
    val sharedPreferences: SharedPreferences,
    val dispatcher: CoroutineDispatchers,
    val sessionManagementUseCase: SessionManagementUseCase
) : BaseViewModel() {

    lateinit var viewState: SessionManagementViewState
    lateinit var sessionManagementState: MutableStateFlow<SessionManagementViewState>

    /**
     * Both lateinit fields are assigned here, so they are ready before any callback reads
     * sessionManagementState.value.
     */
    init {
        viewState = SessionManagementViewState()
        sessionManagementState = MutableStateFlow(viewState)
    }

    fun setState(
        isLoading: Boolean,
        isRedirectTo: Pair<String?, Boolean>,
        sessionList: ArrayList<SessionManagement>?,
        viewStatus: ViewStatus,
        message: String?
    ) {
        // copy receives its arguments by position, so this order must follow the declaration order
        // in SessionManagementViewState, where viewStatus comes before sessionList, unlike in this
        // method's parameter list.
        StateHelper.setStateValue(
            sessionManagementState,
            sessionManagementState.value.copy(
                isLoading,
                isRedirectTo,
                viewStatus,
                sessionList,
                message
            ),
        )
    }

    /**
     * Defaults are read from the current state at call time, so updateState(viewStatus = X) keeps
     * the loading flag, list, redirect pair and message as they were.
     */
    private fun updateState(
        isLoading: Boolean = sessionManagementState.value.isLoading,
        isRedirectTo: Pair<String?, Boolean> = sessionManagementState.value.isRedirectTo,
        sessionList: ArrayList<SessionManagement>? = sessionManagementState.value.sessionList,
        viewStatus: ViewStatus = sessionManagementState.value.viewStatus,
        messageType: String? = sessionManagementState.value.message
    ) {
        setState(
            isLoading,
            isRedirectTo,
            sessionList,
            viewStatus,
            messageType
        )
    }

    override fun onMessage(action: String, message: String, viewStatus: ViewStatus) {
        // Only the list action updates the message; any other action, including login, leaves the
        // state untouched.
        when(action) {
            "ACTION_GET_SESSION_MANAGEMENT_LIST" -> {
                updateState(viewStatus = viewStatus, messageType = message)
            }
        }
    }

    override fun setLoading(action: String, isLoading: Boolean, viewStatus: ViewStatus) {
        // Loading changes for any action other than the list action are ignored.
        when(action) {
            "ACTION_GET_SESSION_MANAGEMENT_LIST" -> {
                updateState(isLoading = isLoading, viewStatus = viewStatus)
            }
        }
    }

    override fun <T> handleResponse(response: T, viewStatus: ViewStatus) {
        when(response) {
            is SessionManagementLoginResponse -> {
                // The token is handed to StateHelper with clearData = true, and the value it
                // returns decides whether a redirect happens.
                val accessToken = StateHelper.writeAndReadToken(
                    sharedPreferences = sharedPreferences,
                    accessToken = response.accessToken,
                    clearData = true
                )
                // A null return skips the update entirely. An empty string falls back to the token
                // carried by the response before the redirect pair is built.
                accessToken?.let {
                    updateState(isRedirectTo = createUserSessionPair(accessToken.ifEmpty { response.accessToken }), viewStatus = viewStatus)
                }
            }
            is SessionManagementResponse -> {
                // The list is passed explicitly, so a null data value clears sessionList instead
                // of keeping the previous list.
                updateState(sessionList = response.data, viewStatus = viewStatus)
            }
        }
    }
}
