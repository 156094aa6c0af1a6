/*
 * Holds one bill's plan name, new plan days, final price, time and gateway.
 */
package co.selmeno.profile.data.model.bill.response

import androidx.annotation.Keep

@Keep
data class Bill(
    val purchaseToken: String,
    val planName: String,
    val newPlanDays: Int,
    val finalPrice: Int,
    val time: String,
    val gateway: String
)
