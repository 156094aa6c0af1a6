/*
 * Describes a named format entry with an integer tid and optional, untyped avatar.
 */
package co.selmeno.player.model.product

import androidx.annotation.Keep

@Keep
data class Format(
    val avatar: Any?,
    val name: String,
    val tid: Int
)
