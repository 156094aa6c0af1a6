/*
 * Shows a payment failure toast: the given message when it is non-null, even if empty, otherwise
 * the app's generic failed-payment string.
 */
package app.subscription.webview

import app.base.utils.showToast
import co.selmeno.filmgardi.R

internal class PaymentFailureHandler(
    private val host: CallbackRegistrar
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        if (message != null) {
            showToast(host.fragment, message)
        } else {
            showToast(host.fragment, host.fragment.getString(R.string.subscription_web_view_failedPayment))
        }
    }
}
