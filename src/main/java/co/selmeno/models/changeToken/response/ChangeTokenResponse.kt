/*
 * Carries one non-null access_token string, kept from shrinking by the Keep annotation.
 */
package co.selmeno.models.changeToken.response

import androidx.annotation.Keep

@Keep
data class ChangeTokenResponse(
    val access_token: String
)
