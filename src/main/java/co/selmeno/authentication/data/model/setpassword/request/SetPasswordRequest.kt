/*
 * One-field request body; @Keep keeps the field name new through shrinking, so it serializes under
 * that name.
 */
package co.selmeno.authentication.data.model.setpassword.request

import androidx.annotation.Keep

@Keep
data class SetPasswordRequest(
    val new: String
)
