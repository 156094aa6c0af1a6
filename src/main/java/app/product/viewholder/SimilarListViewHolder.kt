/*
 * Hosts a horizontal list of similar products inside one row. Each bind replaces the layout
 * manager with a new RTLLinearLayoutManager and creates a new SimilarAdapter. It then submits the
 * bound value, which must be an ArrayList of Related, to the adapter's differ.
 */
package app.product.viewholder

import app.actor.listener.TextListener
import app.product.adapter.SimilarAdapter
import app.product.binding.RecyclerItemBinding
import co.selmeno.product.data.model.related.Related
import androidx.recyclerview.widget.RecyclerView
import co.selmeno.recyclerview.layoutmanager.RTLLinearLayoutManager
import app.ui.adapter.BindingViewHolder
import com.bumptech.glide.RequestManager

class SimilarListViewHolder(
    val binding: RecyclerItemBinding,
    val requestManager: RequestManager,
    val listener: TextListener
) : BindingViewHolder<Any>(binding.rootView) {

    override fun bind(value: Any, position: Int, dir: Boolean) {
        binding.recyclerView.apply {
            layoutManager = RTLLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = SimilarAdapter(requestManager, listener).apply {
                similarDiffer.submitList(value as ArrayList<Related>)
            }
        }
    }
}
