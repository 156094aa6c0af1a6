/*
 * Holds the returned token, a dest value, a hasPass flag and a list of message strings.
 */
package co.selmeno.authentication.data.model.forgetpassword.response

import androidx.annotation.Keep

@Keep
data class ForgetPasswordResponse(
    val token: String,
    val dest: String,
    val hasPass: Boolean,
    val message: ArrayList<String>
)
