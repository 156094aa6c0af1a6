/*
 * Holds a single non-null string, in a property named new.
 */
package co.selmeno.profile.data.model.profile.request

import androidx.annotation.Keep

@Keep
data class UserChangePasswordRequest(val new: String)
