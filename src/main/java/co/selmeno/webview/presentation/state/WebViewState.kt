/*
 * Holds the web view's loading flag and view status, both at initial values by default.
 */
package co.selmeno.webview.presentation.state

import androidx.annotation.Keep
import app.loading.state.ViewStatus

@Keep
data class WebViewState(
  val isLoading: Boolean = false,
  val viewStatus: ViewStatus = ViewStatus.INITIAL
)
