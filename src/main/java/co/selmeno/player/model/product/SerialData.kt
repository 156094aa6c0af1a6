/*
 * Holds a last-part flag, nullable next and previous NextPrevious values, an Int season list, and
 * nullable part, season and special-title strings.
 */
package co.selmeno.player.model.product

import androidx.annotation.Keep

@Keep
data class SerialData(
    val isLastPartOfSerial: Boolean,
    val next: NextPrevious?,
    val previous: NextPrevious?,
    val seasonExist: List<Int>,
    val serialPart: String?,
    val serialSeason: String?,
    val serialSpecialTitle: String?
)
