/*
 * Same shape as Gregorian, as a separate type: name, integer tid, nullable avatar.
 */
package co.selmeno.player.model.product

import androidx.annotation.Keep

@Keep
data class GregorianX(
    val avatar: Any?,
    val name: String,
    val tid: Int
)
