/*
 * Drives the loading indicator and the swipe-refresh spinner from WebView page events, reports
 * subscription events to AdTrace, and routes special URLs either to navigation or to the
 * fragment's payment handler. Each UI callback checks the fragment's lifecycle state first, and
 * any exception goes to Sentry instead of escaping the WebView callback. Page start shows the
 * loader, commit-visible hides it, and finish also stops the spinner that RefreshListener starts.
 */
package app.subscription.webview

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import app.base.utils.hide
import app.base.utils.show
import app.core.coroutines.navigateUp
import app.navigation.NavOptionsProvider
import app.navigation.plan.PlanType
import co.selmeno.filmgardi.R
import co.selmeno.webview.presentation.WebViewFragment
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent
import io.sentry.Sentry

/**
 * The same token is used for both the plan-request event and the payment-start event.
 */
private const val SUBSCRIPTION_EVENT_TOKEN = "YOUR_ADTRACE_EVENT_TOKEN"

internal class BillWebViewClient(
    private val fragment: WebViewFragment,
    planType: PlanType,
    tag: String
) : WebViewClient() {

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        try {
            // Runs only when the fragment is past INITIALIZED and not DESTROYED; CREATED is
            // allowed here but not in onPageFinished.
            if (fragment.lifecycle.currentState.let { it != Lifecycle.State.INITIALIZED && it != Lifecycle.State.DESTROYED }) {
                fragment.binding.webViewLoading.hide()
            }
        } catch (throwable: Throwable) {
            Sentry.captureException(throwable, null)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        try {
            if (fragment.lifecycle.currentState.let { it != Lifecycle.State.INITIALIZED && it != Lifecycle.State.CREATED && it != Lifecycle.State.DESTROYED }) {
                fragment.binding.run {
                    webViewSwipeRefresh.isRefreshing = false
                    webViewLoading.hide()
                }
            }
        } catch (throwable: Throwable) {
            Sentry.captureException(throwable, null)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        try {
            if (fragment.lifecycle.currentState.let { it != Lifecycle.State.INITIALIZED && it != Lifecycle.State.DESTROYED }) {
                fragment.binding.webViewLoading.show()
            }
        } catch (throwable: Throwable) {
            Sentry.captureException(throwable, null)
        }
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        request?.let {
            val requestUrl = it.url.toString()
            // For a URL such as .../dakkeh?planId=7, the recorded value is the text from planId=
            // to the end, here planId=7.
            if (requestUrl.contains("dakkeh") && requestUrl.contains("planId=")) {
                val planId = requestUrl.substring(startIndex = requestUrl.indexOf("planId="), endIndex = requestUrl.length)
                AdTrace.trackEvent(AdTraceEvent(SUBSCRIPTION_EVENT_TOKEN).apply { setEventValue(planId) })
            }
        }

        return super.shouldInterceptRequest(view, request)
    }

    /**
     * Returning true keeps the WebView from loading the URL; every branch except the plan-with-id
     * one ends by returning false.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        when {
            url.contains("billInfo") -> {
                val navController = fragment.findNavController()

                val currentDestination = navController.currentDestination
                // Navigates by deep link only while WebViewFragment is still the current
                // destination, so a repeated match after leaving it does nothing.
                if (currentDestination?.id == R.id.WebViewFragment) {
                    navController.navigate(Uri.parse(url), NavOptionsProvider.defaultOptions)
                }
            }
            url.contains("/subscription/plan") -> {
                if (url.contains("?id")) {
                    // The id is everything after the first '=', so .../subscription/plan?id=42
                    // gives 42.
                    val id = url.substring(startIndex = url.indexOf("=") + 1, endIndex = url.length)

                    // The payment flow takes over, so the WebView must not load this URL itself
                    fragment.paymentHandler?.startPayment(id)
                    AdTrace.trackEvent(AdTraceEvent(SUBSCRIPTION_EVENT_TOKEN))
                    return true
                } else {
                    // A plan URL without an id closes this screen.
                    fragment.navigateUp()
                    return false
                }
            }
            // Paths containing /p/ and streaming-site URLs marked from_app also close this screen
            // and return false.
            url.contains("/p/") -> {
                fragment.navigateUp()
            }
            url.contains("https://streaming-site.example") && url.contains("from_app") -> {
                fragment.navigateUp()
            }
            else -> view?.loadUrl(url)
        }

        return false
    }
}
