/*
 * Wraps an optional Stream body with an optional message; either may be null.
 */
package co.selmeno.player.model.stream

import androidx.annotation.Keep

@Keep
@Suppress("unused")
data class StreamResponse(
    val body: Stream?,
    val message: String?
)
