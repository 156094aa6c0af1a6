/*
 * Hosts a horizontal list of promotion items inside one row, using RTLLinearLayoutManager. Each
 * bind creates a fresh layout manager and a new PromotionAdapter, submits the Promotion's children
 * to the adapter's differ, and sets the adapter's layout type from the promotion's type.
 */
package app.product.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.product.adapter.PromotionAdapter
import app.product.binding.RecyclerContainerBinding
import app.actor.listener.TextListener
import app.ui.adapter.BindingViewHolder
import co.selmeno.product.data.model.integrated.Promotion
import co.selmeno.recyclerview.layoutmanager.RTLLinearLayoutManager
import com.bumptech.glide.RequestManager

class PromotionViewHolder2(
    val binding: RecyclerContainerBinding,
    val requestManager: RequestManager,
    val listener: TextListener
) : BindingViewHolder<Any>(binding.rootView) {

    override fun bind(value: Any, position: Int, dir: Boolean) {
        (value as Promotion).apply {
            with(binding.recyclerView) {
                layoutManager = RTLLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = PromotionAdapter(requestManager, listener).also { pAdapter ->
                    pAdapter.promotionDiffer.submitList(this@apply.children)
                    pAdapter.setLayoutType(this@apply.type)
                }
            }
        }
    }
}
