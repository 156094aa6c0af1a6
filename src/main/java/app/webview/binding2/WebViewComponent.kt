/*
 * Adds inject to the binder interface, so one component can both bind and inject WebViewFragment.
 */
package app.webview.binding2

import co.selmeno.webview.presentation.WebViewFragment

/** The web view's component: inject fills the fragment's client and view model factory; bind does the same. */
interface WebViewComponent : WebViewBinder {
    fun inject(fragment: WebViewFragment)
}
