package app.product.viewholder

import app.product.binding.TextDividerBinding
import app.ui.adapter.BindingViewHolder

/** This class is responsible to show text divider */
class ProductRowHeaderViewHolder(val binding: TextDividerBinding): BindingViewHolder<Any>(binding.root) {

    override fun bind(item: Any, position: Int, isFirst: Boolean) {
        renderRowHeader(value = item as Pair<*, *>)
    }

    /** show text and color in [binding] with [value] data.
     * @param value The title to show and the optional divider color.
     * */
    fun renderRowHeader(value: Pair<*, *>) {
        // A null first clears the text. A null second leaves the divider with whatever color it
        // already had.
        binding.productRowHeaderTitle.text = value.first as CharSequence?

        val titleColor = value.second as Int?
        titleColor?.let { binding.dividerView.setBackgroundColor(it) }
    }
}
