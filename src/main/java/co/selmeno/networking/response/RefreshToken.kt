/*
 * Gson model for a refresh response: "access_token" maps to accessToken, plus message.
 */
package co.selmeno.networking.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RefreshToken(
    @SerializedName("access_token")
    val accessToken: String,
    val message: String
)
