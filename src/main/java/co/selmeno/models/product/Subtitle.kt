/*
 * Pairs a subtitle file's url with its lang; @Keep stops shrinker renaming.
 */
package co.selmeno.models.product

import androidx.annotation.Keep

@Keep
data class Subtitle(
    val url: String,
    val lang: String
)
