/*
 * On a successful payment, opens the bill screen with the order id, token, plan id and a SUCCESS
 * status, then disposes of the fragment's payment handler if one is set.
 */
package app.subscription.webview

import androidx.core.os.bundleOf
import app.core.coroutines.navigate
import app.navigation.result.ResultStatus
import co.selmeno.filmgardi.R
import co.selmeno.navigation.model.bill.BillNavigationModel
import co.selmeno.payment.model.PaymentInfo

internal class PaymentSuccessHandler(
    private val host: CallbackRegistrar
) : (PaymentInfo) -> Unit {
    override fun invoke(paymentInfo: PaymentInfo) {
        // The navigation model is passed under the key navigationModel.
        host.fragment.navigate(
            R.id.WebViewFragment,
            R.id.action_webViewFragment_to_billFragment,
            bundleOf("navigationModel" to BillNavigationModel(paymentInfo.orderId, paymentInfo.token, paymentInfo.planId, ResultStatus.SUCCESS))
        )
        host.fragment.paymentHandler?.onDestroy()
    }
}
