/*
 * Single-field model holding a message, kept from shrinking by @Keep.
 */
package co.selmeno.networking.response.error.model

import androidx.annotation.Keep

@Keep
data class KrakenDHttpBody(
    val message: String
)
