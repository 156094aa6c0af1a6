/*
 * Shows a serial list's footer row, which holds either an action button or a progress bar. bind
 * casts the value to the hidden flag and passes its third argument as the loading flag to
 * updateFooter. updateFooter can also be called on its own to refresh the row.
 */
package app.product.viewholder

import app.actor.listener.ProductActions
import app.product.binding.ButtonProgressRowBinding
import app.product.clicklisteners.ResetClickListener
import app.ui.adapter.BindingViewHolder
import app.util.gone
import app.util.hide
import app.util.show

class ProductSerialFooterViewHolder(
    val binding: ButtonProgressRowBinding,
    val listener: ProductActions
) : BindingViewHolder<Any>(binding.rootView) {

    override fun bind(value: Any, position: Int, dir: Boolean) {
        updateFooter(value as Boolean, dir)
    }

    fun updateFooter(isHidden : Boolean, isLoading : Boolean) {
        binding.apply {
            // The listener is rebuilt on every update so that it carries the flags just applied.
            actionButton.setOnClickListener(ResetClickListener(this@ProductSerialFooterViewHolder, isHidden, isLoading))
            if (isHidden) rootView.hide() else rootView.show()
            if (isLoading) {
                actionButton.gone()
                progressBar.show()
            } else {
                actionButton.show()
                progressBar.gone()
            }
        }
    }
}
