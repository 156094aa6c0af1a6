/*
 * Holds the web view screen state and drives token renewal under the action name
 * ACTION_UPDATE_REFRESH_TOKEN. setLoading copies loading and status into webViewState for that
 * action only. handleResponse stores a received RefreshToken's access token in SharedPreferences
 * and then sets REFRESH_TOKEN_DISPATCHED, which WebViewStateRenderer answers by resetting the
 * status to INITIAL and reloading the page.
 */
package app.storage

import android.content.SharedPreferences
import app.base.ui.BaseViewModel
import app.core.coroutines.saveAccessToken
import app.core.coroutines.refreshToken
import app.dispatch.CoroutineDispatchers
import app.loading.state.ViewStatus
import app.search.filter.setStateValue
import app.webview.domain.usecase.WebViewUseCase
import co.selmeno.networking.response.RefreshToken
import co.selmeno.webview.presentation.state.WebViewState
import kotlinx.coroutines.flow.MutableStateFlow

class WebViewViewModel constructor(
    val dispatcher: CoroutineDispatchers,
    val sharedPreferences: SharedPreferences,
    val webViewUseCase: WebViewUseCase
) : BaseViewModel() {
    /**
     * Assigned in init, so it is set before any method reads its value.
     */
    lateinit var webViewState: MutableStateFlow<WebViewState>

    init {
        webViewState = MutableStateFlow(WebViewState())
    }

    /** Renews the token; the web view reloads its page once the new one is stored (UpdateRefreshTokenAction). */
    fun refreshToken() = refreshToken("ACTION_UPDATE_REFRESH_TOKEN", dispatcher, sharedPreferences, UpdateRefreshTokenAction(this))

    /**
     * Omitted arguments keep their current values, so updateState(viewStatus = X) changes only the
     * status.
     */
    fun updateState(
        isLoading: Boolean = webViewState.value.isLoading,
        viewStatus: ViewStatus = webViewState.value.viewStatus
    ) = updateViewState(isLoading, viewStatus)

    /**
     * Other action names are ignored, so only the token refresh changes this screen's loading flag
     * and status.
     */
    override fun setLoading(actionType: String, isLoading: Boolean, viewStatus: ViewStatus) {
        when(actionType) {
            "ACTION_UPDATE_REFRESH_TOKEN" -> {
                updateViewState(isLoading, viewStatus)
            }
            else -> {}
        }
    }

    override fun onMessage(actionType: String, message: String, viewStatus: ViewStatus) {}

    override fun <T> handleResponse(response: T, viewStatus: ViewStatus) {
        when(response) {
            is RefreshToken -> {
                saveAccessToken(sharedPreferences, response.accessToken)
                updateState(viewStatus = ViewStatus.REFRESH_TOKEN_DISPATCHED)
            }
            else -> {}
        }
    }
    /**
     * Copies the current state, so fields other than isLoading and viewStatus keep their values.
     */
    private fun updateViewState(isLoading: Boolean, viewStatus: ViewStatus) = webViewState.setStateValue(webViewState.value.copy(isLoading = isLoading, viewStatus = viewStatus))
}
