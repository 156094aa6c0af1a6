/*
 * Holds one named entry with an integer tid and an untyped, nullable avatar.
 */
package co.selmeno.player.model.product

import androidx.annotation.Keep

@Keep
data class Foreign(
    val avatar: Any?,
    val name: String,
    val tid: Int
)
