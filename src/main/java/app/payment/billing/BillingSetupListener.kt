/*
 * Setup-finished listener handed to the billing service connection; it ignores the result.
 */
package app.payment.billing

import app.payment.market.iab.IabHelper
import app.payment.market.iab.IabResult

object BillingSetupListener: IabHelper.OnSetupFinishedListener{
    override fun onSetupFinished(result: IabResult?) {

    }

}
