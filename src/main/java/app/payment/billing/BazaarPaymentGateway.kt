/*
 * Runs a plan purchase through the market app's in-app billing service and reports the outcome
 * through a new PaymentCallbacks that the caller fills in. The helper is created, and its service
 * bound, when the gateway is constructed. startPayment launches the purchase flow with
 * purchaseListener, and onActivityResult forwards the activity's results to the helper. After
 * onDestroy drops the helper, both of these do nothing.
 */
package app.payment.billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.payment.callbacks.PaymentCallbacks
import app.payment.market.iab.BillingServiceConnection
import app.payment.market.iab.IabHelper
import app.payment.market.iab.IabResult
import app.payment.market.iab.Purchase
import co.selmeno.payment.model.PaymentInfo

/**
 * Buys a plan through Cafe Bazaar's in-app billing service, bound at construction when Bazaar is
 * installed. The tree holds no Bazaar public key, so no purchase passes the signature check.
 */
class BazaarPaymentGateway(
    private val activity: Activity,
    private val paymentCallBack: (PaymentCallbacks) -> Unit
) : PaymentHandler() {

    /**
     * The helper is nullable so that onDestroy can release it. Its connection reports the service
     * setup to BillingSetupListener.
     */
    private var billingHelper: IabHelper? = IabHelper(activity, "").apply {
        serviceConnection = BillingServiceConnection(this, BillingSetupListener)
        val intent = Intent("ir.cafebazaar.pardakht.InAppBillingService.BIND")
        intent.setPackage("com.farsitel.bazaar")
        // Binding is attempted only when some installed app answers this intent; otherwise no
        // service is bound.
        if (!context.packageManager.queryIntentServices(intent, 0).isNullOrEmpty()) {
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    private val purchaseListener = object : IabHelper.OnPurchaseFinishedListener {
        override fun onPurchaseFinished(result: IabResult, purchase: Purchase?) {
            // A new PaymentCallbacks is made for each result and handed to paymentCallBack to fill
            // in, before exactly one of its handlers is called.
            val paymentCallbacks = PaymentCallbacks()
            paymentCallBack(paymentCallbacks)
            when {
                // A response of 0 with a purchase reports the purchase's token, sku and order id,
                // and a user cancel calls cancelCallback. Any other result, including 0 without a
                // purchase, sends a null message.
                result.response == 0 && purchase != null ->
                    paymentCallbacks.paymentSuccessCallback(PaymentInfo(purchase.token, purchase.sku, purchase.orderId))
                result.response == IabHelper.IABHELPER_USER_CANCELLED -> paymentCallbacks.cancelCallback()
                else -> paymentCallbacks.messageCallback(null)
            }
        }
    }

    override fun startPayment(planId: String) {
        try {
            // When onDestroy has already cleared the helper, no flow is launched and no callback
            // is made.
            billingHelper?.launchPurchaseFlow(activity, planId, 1000, purchaseListener)
        } catch (e: IllegalStateException) {
            // Bazaar is not installed, or its billing service did not answer.
            e.printStackTrace()
            val paymentCallbacks = PaymentCallbacks()
            paymentCallBack(paymentCallbacks)
            paymentCallbacks.messageCallback(null)
        }
    }

    override fun onDestroy() {
        billingHelper?.let { helper ->
            helper.setupDone = false
            if (helper.service != null) helper.context?.unbindService(helper.serviceConnection)
            helper.disposed = true
            // Clearing the context, connection, service and listener lets the activity be released
            // even while something still holds the helper.
            helper.context = null
            helper.serviceConnection = null
            helper.service = null
            helper.purchaseListener = null
        }
        // With the helper gone, a second onDestroy, startPayment and onActivityResult all do
        // nothing.
        billingHelper = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            // Any exception from the helper is printed and not passed on to the activity.
            billingHelper?.handleActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
