/*
 * Wraps a list of SessionManagement entries together with one message string.
 */
package co.selmeno.authentication.data.model.sessionmanagement.response.list

import androidx.annotation.Keep

@Keep
data class SessionManagementResponse(
    val data: ArrayList<SessionManagement>,
    val message: String
)
