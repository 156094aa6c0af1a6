/*
 * Same shape as Solar: a name, an Int tid and a nullable, untyped avatar.
 */
package co.selmeno.player.model.product

import androidx.annotation.Keep

@Keep
data class SolarX(
    val avatar: Any?,
    val name: String,
    val tid: Int
)
