/*
 * Holds a name, an integer tid and a nullable avatar typed as Any.
 */
package co.selmeno.player.model.product

import androidx.annotation.Keep

@Keep
data class Gregorian(
    val avatar: Any?,
    val name: String,
    val tid: Int
)
