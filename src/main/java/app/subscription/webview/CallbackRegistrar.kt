package app.subscription.webview

import app.payment.callbacks.PaymentCallbacks
import co.selmeno.webview.presentation.WebViewFragment

internal class CallbackRegistrar(
    val fragment: WebViewFragment
) : (PaymentCallbacks) -> Unit {
    /**
     * Handlers hold this registrar to reach the fragment; each call sets all three callbacks with
     * fresh handlers.
     */
    override fun invoke(paymentCallbacks: PaymentCallbacks) {
        paymentCallbacks.paymentSuccessCallback = PaymentSuccessHandler(this)
        paymentCallbacks.cancelCallback = UserCancelHandler(this)
        paymentCallbacks.messageCallback = PaymentFailureHandler(this)
    }
}
