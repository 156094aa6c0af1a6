/*
 * Loads episodes for a picked product's serial, taking the season from the dialog data, else the
 * product's own season, else its first listed season; a product without serialData is ignored.
 */
package rendatia

import co.selmeno.player.dialog.model.RendaTiaData
import co.selmeno.player.model.product.Product

class ProductSelectHandler(
    val rendaTiaData: RendaTiaData,
    val dialog: MaximumDialog<*>
) : (Product) -> Unit {
    override fun invoke(product: Product) {
        product.serialData?.let { serialData ->
            val season = rendaTiaData.currentSeason
                ?: serialData.serialSeason?.let { it.toInt() }
                ?: serialData.seasonExist.first()
            dialog.loadEpisodes(product.alias, season, dialog.currentPage)
        }
    }
}
