/*
 * Wraps a required Minute body with a non-null message typed as Any.
 */
package co.selmeno.player.model.minute

import androidx.annotation.Keep

@Keep
data class MinuteResponse(val body: Minute, val message: Any)
