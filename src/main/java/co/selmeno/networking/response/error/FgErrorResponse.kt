/*
 * Gson error body model holding only the server's "message" field.
 */
package co.selmeno.networking.response.error

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FgErrorResponse(
    @SerializedName("message")
    val message: String
)
