/*
 * Carries halfDuration, total and videoTime, each kept as a plain string.
 */
package co.selmeno.player.model.minute

import androidx.annotation.Keep

@Keep
data class Minute(val halfDuration: String, val total: String, val videoTime: String)
