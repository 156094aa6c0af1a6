/*
 * Lets the back key step back through the WebView's own history, except on pages whose URL
 * mentions result, ticket or subscription, where the key is passed on unhandled.
 */
package app.subscription.webview

import android.view.KeyEvent
import android.view.View
import app.webview.binding.WebViewBinding

internal class BackKeyListener(
    private val binding: WebViewBinding
) : View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-down half of a press counts, so one press moves back one page.
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            binding.webView.url?.let { url ->
                if (
                    !url.contains("result") &&
                    !url.contains("ticket") &&
                    !url.contains("subscription")
                ) {
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack()
                        return true
                    }
                }
            }
        }
        return false
    }
}
