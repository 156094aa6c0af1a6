/*
 * Contract for payment handling: start a purchase by plan id, release resources, receive activity
 * results.
 */
package app.payment.billing

import android.content.Intent

abstract class PaymentHandler {
    abstract fun startPayment(planId: String)
    abstract fun onDestroy()
    abstract fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
