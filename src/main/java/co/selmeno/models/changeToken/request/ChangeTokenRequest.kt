/*
 * Request body carrying a single nullable suid string for a token change.
 */
package co.selmeno.models.changeToken.request

import androidx.annotation.Keep

@Keep
data class ChangeTokenRequest(
    val suid: String?
)
