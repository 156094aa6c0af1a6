/*
 * Reloads the current page on swipe; BillWebViewClient.onPageFinished then stops the refresh
 * spinner.
 */
package app.subscription.webview

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.webview.binding.WebViewBinding

internal class RefreshListener(
    private val binding: WebViewBinding
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        binding.webView.run { reload() }
    }
}
