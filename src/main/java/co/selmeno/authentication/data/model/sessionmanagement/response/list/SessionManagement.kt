/*
 * Describes one session: its ids, jti, last activity and expiry as Long values, user agent and ip.
 */
package co.selmeno.authentication.data.model.sessionmanagement.response.list

import androidx.annotation.Keep

@Keep
data class SessionManagement(
    val id: Int,
    val user_id: Int,
    val subuser_id: Int,
    val jti: String,
    val last_activity: Long,
    val exp: Long,
    val user_agent: String,
    val ip: String
)
