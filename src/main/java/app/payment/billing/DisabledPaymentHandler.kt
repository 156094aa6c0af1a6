/*
 * A PaymentHandler stub: starting a payment, teardown and activity results all do nothing.
 */
package app.payment.billing

import android.content.Intent

class DisabledPaymentHandler : PaymentHandler() {
    override fun startPayment(planId: String) {

    }

    override fun onDestroy() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }
}
