/*
 * Variant of BaseProductAdapter for continue-watching rows that inflates the progress item layout
 * into a ContinueWatchingViewHolder. Binding, recycling, click wrapping and diffing stay in the
 * base class, and setRecyclerListener must still be called before any holder is created.
 */
package ui.homepage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import app.home.binding.ItemProgressBinding
import app.home.items.filter.ContinueWatchingViewHolder
import app.home.items.filter.FilterViewHolder

import com.bumptech.glide.RequestManager

class ContinueWatchingAdapter(requestManager: RequestManager) : BaseProductAdapter(requestManager) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = ItemProgressBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ContinueWatchingViewHolder(
            binding = binding,
            context = parent.context,
            recyclerListener = requireRecyclerListener,
            requestManager = requestManager
        )
    }
}
