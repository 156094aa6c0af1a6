/*
 * Backend error detail holding an HTTP status code and raw body string.
 */
package co.selmeno.networking.response.error.model

import androidx.annotation.Keep

@Keep
data class KrakenDBody(
    val http_status_code: Int,
    val http_body: String
)
