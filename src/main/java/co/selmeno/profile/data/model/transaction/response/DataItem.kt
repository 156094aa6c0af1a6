/*
 * One transaction entry: factor id and status, price, tax and final price, discount code, plan
 * details, date, transaction id and gateway.
 */
package co.selmeno.profile.data.model.transaction.response

import androidx.annotation.Keep

@Keep
data class DataItem(
    val factorId: Int,
    val factorStatus: Int,
    val sekkeId: Int?,
    val price: Int,
    val tax: Int,
    val finalPrice: Int,
    val discountCode: String,
    val planId: Int,
    val planName: String,
    val newPlanDays: Int,
    val date: String,
    val transactionId: String,
    val gateway: String
)
