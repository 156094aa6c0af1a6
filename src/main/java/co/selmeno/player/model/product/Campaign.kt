/*
 * Immutable value pairing a title with lists of Image and Link entries; @Keep stops code shrinking
 * from removing or renaming it.
 */
package co.selmeno.player.model.product

import androidx.annotation.Keep

@Keep
data class Campaign(
    val image: List<Image>,
    val link: List<Link>,
    val title: String
)
