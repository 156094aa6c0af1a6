/*
 * Sign-in reply carrying a token, dest, a hasPass flag and a list of message strings.
 */
package co.selmeno.authentication.data.model.signin.response

import androidx.annotation.Keep

@Keep
data class SignInResponse(
    val token: String,
    val dest: String,
    val hasPass: Boolean,
    val message: ArrayList<String>
)
