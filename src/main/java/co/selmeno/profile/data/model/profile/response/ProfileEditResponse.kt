/*
 * Holds a profile-edit reply: an untyped, nullable body plus a message.
 */
package co.selmeno.profile.data.model.profile.response

import androidx.annotation.Keep

@Keep
data class ProfileEditResponse(
    val body: Any?,
    val message: String
)
