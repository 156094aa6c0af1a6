/*
 * Reacts to web view state. On REFRESH_TOKEN_DISPATCHED it first sets the status back to INITIAL,
 * so later renders of that state no longer match, then reloads the page with loadUrl(true). Every
 * other status is ignored.
 */
package app.storage

import app.loading.state.ViewStatus
import co.selmeno.webview.presentation.WebViewFragment
import co.selmeno.webview.presentation.state.WebViewState

class WebViewStateRenderer(private val fragment: WebViewFragment) : (WebViewState) -> Unit {
    override fun invoke(state: WebViewState) {
        when(state.viewStatus) {
            ViewStatus.REFRESH_TOKEN_DISPATCHED -> {
                fragment.viewModel.updateState(viewStatus = ViewStatus.INITIAL)
                fragment.loadUrl(true)
            }
            else -> {}
        }
    }
}
