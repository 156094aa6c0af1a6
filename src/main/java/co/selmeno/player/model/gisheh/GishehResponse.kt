/*
 * Pairs a non-null Gisheh body with a message that may be null.
 */
package co.selmeno.player.model.gisheh

import androidx.annotation.Keep

@Keep
data class GishehResponse(val body: Gisheh,
                          val message: String?)
