/*
 * Immutable record of a message with start and end bounds, plus its IndicationTag list.
 */
package co.selmeno.player.model.indication

import androidx.annotation.Keep

@Keep
data class Indication(
    val distance_type: Boolean,
    val end: Int,
    val message: String,
    val nid : Int,
    val start: Int,
    val tags: List<IndicationTag>
)
