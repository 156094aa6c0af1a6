package app.kids.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.home.binding.ItemKidsProductBinding
import app.home.items.filter.FilterViewHolder
import app.home.poster.item.KidsPosterHolder
import i.d.a.j
import ui.homepage.adapter.BaseProductAdapter

internal open class KidsProductAdapter(requestManager: j) : BaseProductAdapter(requestManager) {

    /**
     * Every viewType gets the same KidsPosterHolder, so this adapter has one item layout whatever
     * viewType says.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val itemBinding = ItemKidsProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return KidsPosterHolder(itemBinding, parent.context, requireRecyclerListener(), requestManager)
    }

}
