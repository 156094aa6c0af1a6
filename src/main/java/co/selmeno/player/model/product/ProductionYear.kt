/*
 * Pairs lists of gregorian and solar years, and either list may be empty.
 */
package co.selmeno.player.model.product

import androidx.annotation.Keep

@Keep
data class ProductionYear(
    val gregorian: List<Gregorian>,
    val solar: List<Solar>
)
