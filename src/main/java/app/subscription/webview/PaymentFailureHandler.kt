package app.subscription.webview

import app.view.utils.showErrorMessage
import co.selmeno.filmgardi.R

internal class PaymentFailureHandler(
    private val host: CallbackRegistrar
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        // A null message falls back to the generic failed-payment text.
        if (message != null) {
            host.fragment.showErrorMessage(message)
        } else {
            host.fragment.showErrorMessage(host.fragment.getString(R.string.subscription_web_view_failedPayment))
        }
    }
}
