/*
 * Top-level transaction reply: a required Data body and a message defaulting to null.
 */
package co.selmeno.profile.data.model.transaction.response

import androidx.annotation.Keep

@Keep
data class TransactionResponse(
    val body: Data,
    val message: String? = null
)
