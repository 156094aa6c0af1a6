/*
 * Payment data holder bundling a token, plan id and order id together.
 */
package co.selmeno.payment.model

import androidx.annotation.Keep

@Keep
data class PaymentInfo(
    val token: String,
    val planId: String,
    val orderId: String,
)
