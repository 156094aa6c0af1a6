/*
 * Pairs a bill status with a transaction id and a nullable message.
 */
package co.selmeno.profile.data.model

import androidx.annotation.Keep

@Keep
data class Bill(
    val status:String,
    val transactionId:String,
    val message:String?
)
