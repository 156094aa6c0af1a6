/*
 * Holds a name, an integer tid and an avatar typed Any? that may be null.
 */
package co.selmeno.player.model.product

import androidx.annotation.Keep

@Keep
data class Composer(
    val avatar: Any?,
    val name: String,
    val tid: Int
)
