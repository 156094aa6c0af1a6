/*
 * Immutable value of an Int status, a token string and a Long validityTime.
 */
package co.selmeno.player.model.gisheh

import androidx.annotation.Keep

@Keep
data class Gisheh(val status: Int,
                  val token: String,
                  val validityTime: Long)
