/*
 * Supplies the base product adapter with landscape cells: each new item view is inflated from
 * ImageGridBinding and wrapped in a LandscapeHolder that shares the adapter's Glide request
 * manager.
 */
package app.kids.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.home.binding.ImageGridBinding
import app.home.items.filter.FilterViewHolder
import app.home.poster.item.LandscapeHolder
import com.bumptech.glide.RequestManager
import ui.homepage.adapter.BaseProductAdapter

open class KidsCharacterProductAdapter(requestManager: RequestManager) : BaseProductAdapter(requestManager) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        // attachToParent is false because RecyclerView adds the item view itself, while the parent
        // still supplies the layout params.
        val itemBinding = ImageGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LandscapeHolder(itemBinding, parent.context, requireRecyclerListener,requestManager)
    }

}
