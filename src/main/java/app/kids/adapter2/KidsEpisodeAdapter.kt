/*
 * Episode grid adapter built on the base product adapter, where every item is an
 * ItemKidsEpisodeBinding wrapped in a SeriesHolder; EpisodeListViewHolder creates one per bind and
 * SeasonProductsObserver fills it.
 */
package app.kids.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.home.binding.ItemKidsEpisodeBinding
import app.home.items.filter.FilterViewHolder
import app.home.poster.item.SeriesHolder
import com.bumptech.glide.RequestManager
import ui.homepage.adapter.BaseProductAdapter

open class KidsEpisodeAdapter(requestManager: RequestManager) : BaseProductAdapter(requestManager) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val itemBinding = ItemKidsEpisodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder gets the RequestManager passed to this adapter, so its image loads go through
        // that same Glide manager.
        return SeriesHolder(itemBinding, parent.context, requireRecyclerListener, requestManager)
    }

}
