/*
 * Variant of BaseProductAdapter for horizontal poster rows that always inflates the image overlay
 * layout into a PosterViewHolder and ignores isGrid and viewType. Binding, recycling, click
 * wrapping and diffing come from the base class, and the listener must be set before holders are
 * created.
 */
package ui.homepage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import app.home.binding.ImageOverlayBinding
import app.home.items.filter.FilterViewHolder
import app.home.items.filter.PosterViewHolder

import com.bumptech.glide.RequestManager

class HorizontalProductAdapter(requestManager: RequestManager) : BaseProductAdapter(requestManager) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {

        val binding = ImageOverlayBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false

        )
        return PosterViewHolder(
            binding,
            context = parent.context,
            recyclerListener = requireRecyclerListener,
            requestManager = requestManager
        )
    }
}
