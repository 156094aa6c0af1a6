/*
 * Gson maps the JSON key access_token onto accessToken, while message arrives as a single string.
 */
package co.selmeno.authentication.data.model.loginpassword.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginPasswordResponse(
    @SerializedName("access_token")
    val accessToken: String,
    val message: String
)
