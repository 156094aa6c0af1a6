/*
 * Immutable value with non-null strings ad and kd and an untyped, nullable dd.
 */
package co.selmeno.player.model.product

import androidx.annotation.Keep

@Keep
data class ProviderId(
    val ad: String,
    val dd: Any?,
    val kd: String
)
