/*
 * Immutable set-password screen state: loading flag, view status starting INITIAL, optional
 * message.
 */
package co.selmeno.authentication.presentation.setpassword.state

import androidx.annotation.Keep
import app.loading.state.ViewStatus

@Keep
data class SetPasswordViewState(
    val isLoading: Boolean = false,
    val viewStatus: ViewStatus = ViewStatus.INITIAL,
    val message: String? = null
)
