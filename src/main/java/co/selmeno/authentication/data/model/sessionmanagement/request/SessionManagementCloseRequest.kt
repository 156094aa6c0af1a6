/*
 * Names one session by its jti string for the close request.
 */
package co.selmeno.authentication.data.model.sessionmanagement.request

import androidx.annotation.Keep

@Keep
data class SessionManagementCloseRequest(
    val jti: String
)
