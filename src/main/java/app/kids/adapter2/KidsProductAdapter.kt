/*
 * Poster variant of the base product adapter, visible only inside its module: each new item view
 * is inflated from ImageTextBinding and returned as a KidsPosterHolder.
 */
package app.kids.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.home.binding.ImageTextBinding
import app.home.items.filter.FilterViewHolder
import app.home.poster.item.KidsPosterHolder
import com.bumptech.glide.RequestManager
import ui.homepage.adapter.BaseProductAdapter

internal open class KidsProductAdapter(requestManager: RequestManager) : BaseProductAdapter(requestManager) {

    /**
     * viewType is ignored, so every item in this adapter gets the same poster layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val itemBinding = ImageTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return KidsPosterHolder(itemBinding, parent.context, requireRecyclerListener, requestManager)
    }

}
