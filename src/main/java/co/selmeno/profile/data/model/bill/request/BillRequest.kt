/*
 * Holds the purchase token, package name, product id and market and OS details for a bill request.
 */
package co.selmeno.profile.data.model.bill.request

import androidx.annotation.Keep

@Keep
data class BillRequest(
    val package_name: String,
    val purchase_token: String,
    val product_id: Int,
    val market: String,
    val marketVersion: String,
    val os: String,
    val osVersion: String
)
