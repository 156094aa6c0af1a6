/*
 * Error wrapper whose error_backend field, matched by property name, nests a KrakenDBody.
 */
package co.selmeno.networking.response.error

import androidx.annotation.Keep
import co.selmeno.networking.response.error.model.KrakenDBody

@Keep
data class FgKrakenDErrorResponse(
    val error_backend: KrakenDBody
)
