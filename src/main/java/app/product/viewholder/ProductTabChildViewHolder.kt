/*
 * Renders one tab label in a product tab strip from a ProductContent.Tab. An active tab gets black
 * text and a divider shown in the tab's own color. An inactive tab gets half-transparent black
 * text and a hidden divider. Clicks pass this holder, the tab and its adapter position to
 * TabClickListener.
 */
package app.product.viewholder

import androidx.core.content.ContextCompat
import app.actor.listener.IndexChangeListener
import app.product.binding.DividerTextBinding
import app.product.clicklisteners.TabClickListener
import app.util.hide
import app.util.show
import co.selmeno.filmgardi.R
import co.selmeno.product.data.model.list.ProductContent
import app.ui.adapter.BindingViewHolder

class ProductTabChildViewHolder(
    val binding : DividerTextBinding,
    val listener : IndexChangeListener
) : BindingViewHolder<Any>(binding.rootView) {

    override fun bind(value: Any, position: Int, dir: Boolean) {
        renderTab(value as ProductContent.Tab, position)
    }

    fun renderTab(value: ProductContent.Tab, position: Int) {
        binding.textView.text = value.title
        if (value.isActive) {
            binding.textView.setTextColor(ContextCompat.getColor(binding.textView.context, R.color.black))
            binding.dividerView.apply {
                setBackgroundColor(value.color)
                show()
            }
        } else {
            binding.textView.setTextColor(ContextCompat.getColor(binding.textView.context, R.color.black_transparent_50))
            binding.dividerView.hide()
        }
        // The position is captured at bind time, so it reflects the list as of this holder's last
        // bind.
        binding.rootView.setOnClickListener(TabClickListener(this@ProductTabChildViewHolder, value, position))
    }
}
