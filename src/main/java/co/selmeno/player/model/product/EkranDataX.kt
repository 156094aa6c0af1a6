/*
 * Same fields as EkranData, but ticketPrice and ticketValidity are narrowed to nullable String.
 */
package co.selmeno.player.model.product

import androidx.annotation.Keep

@Keep
data class EkranDataX(
    val ticketPrice: String?,
    val ticketValidity: String?,
    val token: String
)
