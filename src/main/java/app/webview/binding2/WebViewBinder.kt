/*
 * Contract with a single bind call that receives a WebViewFragment.
 */
package app.webview.binding2

import co.selmeno.webview.presentation.WebViewFragment

interface WebViewBinder {
    fun bind(fragment: WebViewFragment)
}
