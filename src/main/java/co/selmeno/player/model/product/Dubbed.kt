/*
 * Holds a name, a tid and an avatar; @Keep keeps the class through code shrinking.
 */
package co.selmeno.player.model.product

import androidx.annotation.Keep

@Keep
data class Dubbed(
    val avatar: Any?,
    val name: String,
    val tid: Int
)
