/*
 * Immutable producer record with the same fields as Owner: nullable avatar, name, tid.
 */
package co.selmeno.player.model.product

import androidx.annotation.Keep

@Keep
data class Producer(
    val avatar: Any?,
    val name: String,
    val tid: Int
)
