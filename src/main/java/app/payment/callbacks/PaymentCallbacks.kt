package app.payment.callbacks

import co.selmeno.payment.model.PaymentInfo

/**
 * The outcomes of one market payment. A payment handler makes a fresh instance for each event and
 * lets the web view fill it (CallbackRegistrar) before calling the one that applies.
 */
class PaymentCallbacks {
    var messageCallback: (String?) -> Unit = {}
    var paymentSuccessCallback: (PaymentInfo) -> Unit = {}
    var cancelCallback: () -> Unit = {}
}
