/*
 * Gson parses this login reply: the JSON key access_token fills accessToken, and the other fields
 * bind under their own names.
 */
package co.selmeno.authentication.data.model.sessionmanagement.response.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SessionManagementLoginResponse(
    @SerializedName("access_token")
    val accessToken: String,
    val activeSessions: Int,
    val message: String
)
