/*
 * Reply holding only a message string; @Keep keeps the name so JSON binds to it.
 */
package co.selmeno.authentication.data.model.setpassword.response

import androidx.annotation.Keep

@Keep
data class SetPasswordResponse(
    val message: String
)
