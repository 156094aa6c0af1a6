/*
 * Holds a required token string plus ticketPrice and ticketValidity typed Any?, which accept any
 * value or null.
 */
package co.selmeno.player.model.product

import androidx.annotation.Keep

@Keep
data class EkranData(
    val ticketPrice: Any?,
    val ticketValidity: Any?,
    val token: String
)
