/*
 * Subtitle holder whose lang and url are both untyped and may be null.
 */
package co.selmeno.player.model.product

import androidx.annotation.Keep

@Keep
data class Subtitle(
    val lang: Any?,
    val url: Any?
)
