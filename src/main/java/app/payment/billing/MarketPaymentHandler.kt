/*
 * Runs in-app purchases through an IabHelper bound to a market billing service, and reports
 * outcomes through PaymentCallbacks. Construction creates the helper and binds the service.
 * startPayment launches the purchase flow with request code 1000, and onActivityResult forwards
 * results so the helper can finish that flow. A successful purchase is consumed at once on a
 * background thread, and a successful consume delivers a PaymentInfo built from the token, SKU and
 * order id. onDestroy unbinds and clears the helper, after which startPayment and onActivityResult
 * do nothing.
 */
package app.payment.billing

import android.app.Activity
import android.app.LoaderManager
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ResolveInfo
import android.os.Handler
import app.payment.callbacks.PaymentCallbacks
import app.payment.market.iab.BillingServiceConnection
import app.payment.market.iab.ConsumeRunnable
import app.payment.market.iab.IabHelper
import app.payment.market.iab.IabResult
import app.payment.market.iab.Purchase
import co.selmeno.payment.model.PaymentInfo

class MarketPaymentHandler(
        private val context: Context,
        private val paymentCallBack: (PaymentCallbacks) -> Unit
): PaymentHandler() {

    /**
     * Null after onDestroy; both listeners check for null and report an error instead of touching
     * a released helper.
     */
    private var billingHelper: IabHelper? = null

    /**
     * A fresh PaymentCallbacks is built per report; the caller's lambda runs first so the handlers
     * it sets are the ones the message reaches.
     */
    fun notifyError(message: String?) {
        val paymentCallbacks = PaymentCallbacks()
        paymentCallBack(paymentCallbacks)
        paymentCallbacks.messageCallback(message)
    }

    /**
     * Purchase-finished listener given to launchPurchaseFlow; on response 0 it hands the purchase
     * straight to a consume, so success is reported only after consumption.
     */
    private val queryInventoryListener = object : IabHelper.OnPurchaseFinishedListener {
        override fun onPurchaseFinished(result: IabResult, purchase: Purchase?) {
            val mHelper = billingHelper ?: kotlin.run {
                notifyError(null)
                return
            }
            if(result.response == 0) {
                // Consume the purchase on a background thread
                mHelper.checkNotDisposed()
                mHelper.checkSetupDone("consume")
                val mKonsumeItem: MutableList<Purchase> = ArrayList()
                mKonsumeItem.add(purchase!!)
                // Handler() ties to the current thread's Looper; it goes to ConsumeRunnable
                // together with purchaseListener, which receives the consume result.
                val handler = Handler()
                mHelper.startAsyncOperation("consume")
                Thread(ConsumeRunnable(mHelper, mKonsumeItem, purchaseListener, handler, null)).start()
            } else {
                notifyError(null)
            }
        }
    }

    /**
     * Consume-finished listener: on response 0 it wraps the purchase's token, SKU and order id in
     * a PaymentInfo for paymentSuccessCallback.
     */
    private val purchaseListener = object : IabHelper.OnConsumeFinishedListener {
        override fun onConsumeFinished(purchase: Purchase, result: IabResult) {
            if(billingHelper == null) {
                notifyError(null)
                return
            }
            // Only response 0 reports anything; a failed consume sends neither success nor an
            // error message.
            if(result.response == 0) {
                val paymentInfo = PaymentInfo(
                        purchase.token, purchase.sku, purchase.orderId
                )
                val paymentCallbacks = PaymentCallbacks()
                paymentCallBack(paymentCallbacks)
                paymentCallbacks.paymentSuccessCallback(paymentInfo)
            }
        }
    }

    /**
     * Creates the helper, refuses one that is already set up, then binds only if the package
     * manager resolves a service for the bind intent.
     */
    init {
        val billingKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCVPExYNEnskgyYiNC2CfoDuLei4rFhmd5/n9igVjIN22xjIwKnd7ArUSNTMuMZw/QgVJhY0rmoxG6cHe5qx/ObI2CVXQE5+5A7aQ55RPgBSV7agSJuMb6sbYaY5gLQtTWyRlOJyAzrZpEOzXpmD9CU4XjM9Jc75Zbxn4I59X/cGQIDAQAB"
        val helper = IabHelper(context, billingKey)
        billingHelper = helper
        val setupListener = BillingSetupListener
        helper.checkNotDisposed()
        if (helper.setupDone) {
            throw IllegalStateException("IAB helper is already set up.")
        }
        // Bind to the market's in-app billing service if it is installed
        helper.serviceConnection = BillingServiceConnection(helper, setupListener)
        val intent = Intent("ir.mservices.market.InAppBillingService.BIND")
        intent.setPackage("ir.mservices.market")
        // Matching is limited to the package set above, so a null or empty list leaves the helper
        // unbound.
        val services: List<ResolveInfo>? = helper.context.packageManager.queryIntentServices(intent, 0)
        if (services != null && !services.isEmpty()) {
            helper.context.bindService(intent, helper.serviceConnection, Context.BIND_AUTO_CREATE)
        } else {
            IabHelper.responseDescription(3)
        }

        LoaderManager.enableDebugLogging(true)
    }

    override fun startPayment(planId: String) {
        try {
            // Precondition: context must be an Activity, or the cast throws ClassCastException,
            // which the catch below does not handle; 1000 is the request code used for the
            // purchase flow.
            billingHelper?.launchPurchaseFlow(context as Activity, planId, 1000, queryInventoryListener)
        } catch (e: IllegalStateException) {
            // An IllegalStateException from the helper is reported to the user as a fixed message
            // through messageCallback.
            e.printStackTrace()
            val paymentCallbacks = PaymentCallbacks()
            paymentCallBack(paymentCallbacks)
            paymentCallbacks.messageCallback("مایکت بر روی دستگاه شما نصب نیست ")
        }
    }

    /**
     * Marks setup undone, unbinds, then marks the helper disposed and drops its context,
     * connection, service and listener references.
     */
    override fun onDestroy() {
        billingHelper?.let { helper ->
            helper.setupDone = false
            val connection: ServiceConnection? = helper.serviceConnection
            if (connection != null) {
                val helperContext = helper.context
                // unbindService runs only when a context exists and helper.service is non-null.
                if (helperContext != null && helper.service != null) {
                    helperContext.unbindService(connection)
                }
            }
            helper.disposed = true
            helper.context = null
            helper.serviceConnection = null
            helper.service = null
            helper.purchaseListener = null
        }
        // Later startPayment and onActivityResult calls become no-ops, and late listener callbacks
        // go to notifyError.
        billingHelper = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            // Every request code is passed on; any exception is only printed, so a failing result
            // never reaches the caller.
            billingHelper?.handleActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
