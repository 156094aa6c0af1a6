package co.selmeno.authentication.presentation.loginpassword.state

import androidx.annotation.Keep
import app.loading.state.ViewStatus

/**
 * The ViewState represents the state of the View
 */

@Keep
data class LoginPasswordViewState(
    val isLoading: Boolean = false,
    val isRedirectTo: Pair<String, Boolean> = Pair("", false),
    val phone: String? = null,
    val viewStatus: ViewStatus = ViewStatus.INITIAL,
    val message: String? = null
)
