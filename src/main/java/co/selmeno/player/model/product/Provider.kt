/*
 * Immutable pair of non-null download and stream strings, kept by @Keep.
 */
package co.selmeno.player.model.product

import androidx.annotation.Keep

@Keep
data class Provider(
    val download: String,
    val stream: String
)
