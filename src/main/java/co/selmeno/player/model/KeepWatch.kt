/*
 * Immutable value pairing an nid string with duration and expire Long values.
 */
package co.selmeno.player.model

import androidx.annotation.Keep

@Keep
data class KeepWatch(val nid: String, val duration: Long, val expire: Long)
