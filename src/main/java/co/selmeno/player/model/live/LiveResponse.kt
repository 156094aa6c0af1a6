/*
 * Wraps a required LiveBody with a message string that may be null.
 */
package co.selmeno.player.model.live

import androidx.annotation.Keep

@Keep
data class LiveResponse(val body: LiveBody, val message: String?)
