/*
 * Bundles phone and password in private fields that outside code cannot read back directly.
 */
package co.selmeno.authentication.data.model.loginpassword.request

import androidx.annotation.Keep

@Keep
data class LoginPasswordRequest(
    private val phone: String,
    private val password: String
)
