/*
 * Pairs one non-null Bill body with a message string.
 */
package co.selmeno.profile.data.model.bill.response

import androidx.annotation.Keep

@Keep
data class BillResponse(
    val body: Bill,
    val message: String
)
