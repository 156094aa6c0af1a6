/*
 * Immutable splash state; the defaults describe a screen that is not loading, with no status or
 * message.
 */
package co.selmeno.welcome.presentation.state

import androidx.annotation.Keep
import app.loading.state.ViewStatus

@Keep
data class SplashViewState(
    val isLoading: Boolean = false,
    val status: Int? = null,
    val viewStatus: ViewStatus = ViewStatus.INITIAL,
    val message: String? = null,
)
