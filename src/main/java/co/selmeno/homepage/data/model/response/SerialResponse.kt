/*
 * Holds a serial reply: a required Serial body and optional message.
 */
package co.selmeno.homepage.data.model.response

import androidx.annotation.Keep
import co.selmeno.homepage.data.model.response.model.Serial

@Keep
data class SerialResponse(
    val body: Serial,
    val message: String?
)
