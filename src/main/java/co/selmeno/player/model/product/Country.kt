/*
 * Holds a name, a tid and a nullable avatar of any type, the same layout as Composer and Director.
 */
package co.selmeno.player.model.product

import androidx.annotation.Keep

@Keep
data class Country(
    val avatar: Any?,
    val name: String,
    val tid: Int
)
