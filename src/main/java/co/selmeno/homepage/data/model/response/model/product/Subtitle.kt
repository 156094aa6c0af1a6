/*
 * Pairs a subtitle file URL with the language it is in.
 */
package co.selmeno.homepage.data.model.response.model.product

import androidx.annotation.Keep

@Keep
data class Subtitle(
    val url: String,
    val lang: String
)
