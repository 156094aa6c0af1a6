/*
 * Same shape as ProviderId: non-null ad and kd strings and a nullable, untyped dd.
 */
package co.selmeno.player.model.product

import androidx.annotation.Keep

@Keep
data class ProviderIdX(
    val ad: String,
    val dd: Any?,
    val kd: String
)
