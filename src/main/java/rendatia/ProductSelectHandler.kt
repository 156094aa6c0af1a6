package rendatia

import co.selmeno.player.dialog.model.RendaTiaData
import co.selmeno.player.model.product.Product
import o0.e0.g
import o0.u.h

class ProductSelectHandler(
    val rendaTiaData: RendaTiaData,
    val dialog: MaximumDialog<*>
) : (Product) -> Unit {
    override fun invoke(product: Product) {
        // Products without serialData are ignored; the season comes from the dialog first, then
        // from the product's serial data.
        product.serialData?.let { serialData ->
            val season = rendaTiaData.currentSeason
                ?: serialData.serialSeason?.let { g.g(it).toInt() }
                ?: (h.r(serialData.seasonExist) as Number).toInt()
            dialog.loadEpisodes(product.alias, season, dialog.currentPage)
        }
    }
}
