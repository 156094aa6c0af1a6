/*
 * Acts as a function that receives payment callbacks and installs success, cancel and message
 * handlers, each holding this registrar to reach the fragment.
 */
package app.subscription.webview

import app.payment.callbacks.PaymentCallbacks
import co.selmeno.webview.presentation.WebViewFragment

internal class CallbackRegistrar(
    val fragment: WebViewFragment
) : (PaymentCallbacks) -> Unit {
    override fun invoke(paymentCallbacks: PaymentCallbacks) {
        paymentCallbacks.setPaymentSuccessCallback(PaymentSuccessHandler(this))
        paymentCallbacks.setCancelCallback(UserCancelHandler(this))
        paymentCallbacks.setMessageCallback(PaymentFailureHandler(this))
    }
}
