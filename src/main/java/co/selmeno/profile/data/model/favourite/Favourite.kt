/*
 * Carries one favourite entry: a non-null id, three strings, and nullable series and status
 * fields.
 */
package co.selmeno.profile.data.model.favourite

import androidx.annotation.Keep

/**
 * serial_type and mother are typed Any?, so they accept any value or null.
 */
@Keep
data class Favourite(
    val nid: Int,
    val title: String,
    val uri: String,
    val alias: String,
    val serial_type: Any?,
    val product_status: Int?,
    val serial_part_number: Int?,
    val serial_season_number: Int?,
    val mother: Any?
)
