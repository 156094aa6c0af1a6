/*
 * Holds two lists, GregorianX and SolarX entries; @Keep keeps the class through code shrinking.
 */
package co.selmeno.player.model.product

import androidx.annotation.Keep

@Keep
data class ProductionYearX(
    val gregorian: List<GregorianX>,
    val solar: List<SolarX>
)
