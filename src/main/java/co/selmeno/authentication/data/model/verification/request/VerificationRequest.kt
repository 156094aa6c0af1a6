/*
 * Request body pairing token with an integer verifyCode, plus market and marketVersion strings.
 */
package co.selmeno.authentication.data.model.verification.request

import androidx.annotation.Keep

@Keep
data class VerificationRequest(
    val token: String,
    val verifyCode: Int,
    val market: String,
    val marketVersion: String
)
