/*
 * Data classes that describe a product screen: Content pairs a Product with ordered rows, and Tabs
 * and Controllers hold header tabs and actions. Keep stops code shrinkers from removing or
 * renaming them.
 */
package co.selmeno.product.data.model.list

import androidx.annotation.Keep
import app.product.action.HeaderType
import app.product.action.ProductAction
import app.product.action.RowType
import co.selmeno.models.product.Product

class ProductContent
{
    @Keep
    data class Content(
        val product: Product,
        val rowList : ArrayList<Row>)

    // The data field is untyped, so readers must cast it according to type. Because data and
    // isLoading are mutable, a row can be filled or marked as loading in place.
    @Keep
    data class Row(
        val type: RowType,
        val color: Int? = null,
        var data: Any?,
        var isLoading: Boolean = false

    )

    @Keep
    data class Season(
        val currentSeason: Int,
        val isHaveOnlyOneSeason: Boolean,) {
        companion object {
            /** The call form with the names the episode and related renderers use. */
            operator fun invoke(season: Int, isSingleItem: Boolean) = Season(season, isSingleItem)
        }
    }

    @Keep
    data class Tabs(
        val tabList: ArrayList<Tab>
    )

    // Because isActive and color are mutable, a tab can be toggled or recoloured without being
    // rebuilt.
    @Keep
    data class Tab(
        val type: HeaderType,
        val title: String,
        var isActive: Boolean = false,
        var color: Int,
    )

    @Keep
    data class Controllers(
        var controllerList : ArrayList<Controller>,
    )

    @Keep
    data class Controller(
        val type: ProductAction,
        val isVisible: Boolean,
        val title: String,
        var data: Any? = null
    )
}
