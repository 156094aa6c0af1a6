/*
 * Same fields as Dubbed in a separate type, so values of the two never compare equal.
 */
package co.selmeno.player.model.product

import androidx.annotation.Keep

@Keep
data class DubbedX(
    val avatar: Any?,
    val name: String,
    val tid: Int
)
