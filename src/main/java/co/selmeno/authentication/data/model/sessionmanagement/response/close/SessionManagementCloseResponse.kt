/*
 * Holds an activeSessions count and a message returned by the close call.
 */
package co.selmeno.authentication.data.model.sessionmanagement.response.close

import androidx.annotation.Keep

@Keep
data class SessionManagementCloseResponse(
    val activeSessions: Int,
    val message: String
)
