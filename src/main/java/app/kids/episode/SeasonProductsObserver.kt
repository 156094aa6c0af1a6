/*
 * LiveData observer that picks one season's products out of a position-keyed map, converts each to
 * a Filter, hands the list to the episode adapter and then hides the row's loading image.
 */
package app.kids.episode

import app.view.utils.gone
import app.kids.adapter2.KidsEpisodeAdapter
import co.selmeno.homepage.data.model.response.model.product.Product
import androidx.lifecycle.Observer

class SeasonProductsObserver<T>(
    private val adapter: KidsEpisodeAdapter,
    private val holder: EpisodeListViewHolder,
    private val position: Int,
) : Observer<T> {

    override fun onChanged(t: T) {
        // Unchecked cast: T must be a Map<Int, List<Product>> or null; a null map leaves the row
        // untouched.
        val products = t as Map<Int, List<Product>>?
        products?.let {
            // A missing key leaves the loading image showing, while an empty list still submits
            // and hides it; for example, {1: [a, b]} at position 1 submits two filters.
            val seasonProducts = if (products.containsKey(position)) products[position]
            else null
            val filters = seasonProducts?.map { it.toFilter() }
            filters?.let {
                adapter.submitFilterList(it)
                holder.itemKidsEpisodeListBinding.loadingImage.gone()
            }
        }
    }

}
