/*
 * Immutable label attached to an Indication: a name, a message and a color string.
 */
package co.selmeno.player.model.indication

import androidx.annotation.Keep

@Keep
data class IndicationTag(
    val color: String,
    val message: String,
    val name: String
)
