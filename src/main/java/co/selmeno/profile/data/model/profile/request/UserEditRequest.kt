/*
 * Holds a single non-null name string for a user edit.
 */
package co.selmeno.profile.data.model.profile.request

import androidx.annotation.Keep

@Keep
data class UserEditRequest(val name: String)
