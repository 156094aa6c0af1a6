/*
 * Holds a loading flag, a ViewStatus and an optional message, plus currentAction, a string that
 * starts empty.
 */
package co.selmeno.profile.presentation.state

import androidx.annotation.Keep
import app.loading.state.ViewStatus

@Keep
data class ProfileViewState(
    val isLoading: Boolean = false,
    val viewStatus: ViewStatus = ViewStatus.INITIAL,
    val currentAction: String = "",
    val message: String? = null
)
