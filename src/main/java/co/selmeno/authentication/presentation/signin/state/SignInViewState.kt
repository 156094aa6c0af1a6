/*
 * Immutable snapshot of the sign-in screen: a required loading flag plus optional message, token,
 * destination and hasPass fields that default to null, response code 0 and INITIAL status.
 */
package co.selmeno.authentication.presentation.signin.state

import androidx.annotation.Keep
import app.loading.state.ViewStatus

@Keep
data class SignInViewState(
    val isLoading: Boolean,
    val message: String? = null,
    val token: String? = null,
    val destination: String? = null,
    val hasPass: Boolean? = null,
    val responseCode: Int = 0,
    val viewStatus: ViewStatus = ViewStatus.INITIAL
)
