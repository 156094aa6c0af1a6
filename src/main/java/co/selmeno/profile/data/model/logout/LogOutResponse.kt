/*
 * Holds a logout reply: a non-null body of any type plus a non-null message.
 */
package co.selmeno.profile.data.model.logout

import androidx.annotation.Keep

@Keep
data class LogOutResponse(val body: Any, val message: String)
