/*
 * Holds a code and a phone number, kept by @Keep so shrinking leaves the fields alone.
 */
package co.selmeno.authentication.data.model.forgetpassword.request

import androidx.annotation.Keep

@Keep
data class ForgetPasswordRequest(
    val code: String,
    val phone: String
)
