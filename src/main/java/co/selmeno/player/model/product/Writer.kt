/*
 * Describes a writer by an untyped avatar, a name and an integer tid.
 */
package co.selmeno.player.model.product

import androidx.annotation.Keep

@Keep
@Suppress("unused")
data class Writer(
    val avatar: Any?,
    val name: String,
    val tid: Int
)
