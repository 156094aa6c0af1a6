/*
 * Request body of code, phone and referal strings; @Keep stops shrinking from renaming these keys.
 */
package co.selmeno.authentication.data.model.signin.request

import androidx.annotation.Keep

@Keep
data class SignInRequest(
    val code: String,
    val phone: String,
    val referal: String
)
