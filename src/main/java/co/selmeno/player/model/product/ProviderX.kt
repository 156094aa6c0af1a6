/*
 * Same shape as Provider: non-null download and stream strings, compared by value.
 */
package co.selmeno.player.model.product

import androidx.annotation.Keep

@Keep
data class ProviderX(
    val download: String,
    val stream: String
)
