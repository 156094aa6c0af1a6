package app.kids.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.home.binding.ItemKidsCharacterProductBinding
import app.home.items.filter.FilterViewHolder
import app.home.poster.item.LandscapeHolder
import i.d.a.j
import ui.homepage.adapter.BaseProductAdapter

internal open class KidsCharacterProductAdapter(requestManager: j) : BaseProductAdapter(requestManager) {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        // Inflated against parent without attaching: the parent's layout params apply, and the
        // RecyclerView adds the view itself.
        val itemBinding = ItemKidsCharacterProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LandscapeHolder(itemBinding, parent.context, requireRecyclerListener(),requestManager)
    }

}
