/*
 * Shows a row title. The item must be a String; any other type throws ClassCastException before
 * the try block.
 */
package app.search.filter.holder

import app.ui.binding2.TextRowBinding
import app.ui.adapter.BindingViewHolder

class TitleViewHolder(
    val binding: TextRowBinding,
) : BindingViewHolder<Any?>(binding.root) {

    override fun bind(data: Any?, position: Int, showOldPrice: Boolean) {
        val title = data as String
        try {
            binding.rowTitle.apply {
                text = title
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
