/*
 * Same three fields as Country, but as a separate type, so a Country never equals a CountryX.
 */
package co.selmeno.player.model.product

import androidx.annotation.Keep

@Keep
data class CountryX(
    val avatar: Any?,
    val name: String,
    val tid: Int
)
