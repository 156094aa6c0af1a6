/*
 * Carries a loading flag, a ViewStatus that starts at INITIAL, and an optional message.
 */
package co.selmeno.profile.presentation.state

import androidx.annotation.Keep
import app.loading.state.ViewStatus

@Keep
data class UserViewState(
    val isLoading: Boolean = false,
    val viewStatus: ViewStatus = ViewStatus.INITIAL,
    val message: String? = null
)
