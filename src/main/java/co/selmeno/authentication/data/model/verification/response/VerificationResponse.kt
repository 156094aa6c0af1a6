/*
 * Holds a verification reply read from JSON: an access token under key access_token, and a
 * message.
 */
package co.selmeno.authentication.data.model.verification.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VerificationResponse(
    @SerializedName("access_token") val accessToken: String,
    val message: String
)
