/*
 * Binds one filter chip: sets its title, then its icon, padding and style through extension
 * helpers. Chips that are not filters get a blue or gray border depending on whether they are
 * active. Each chip gets a click listener built from this holder and the filter.
 * IllegalStateExceptions from the view calls print a stack trace instead of ending the bind.
 */
package app.search.filter.holder

import app.ui.binding2.SearchFilterRowBinding
import app.modules.search.filter.action.click.FilterClickListener
import app.search.filter.updateFilterButtonStyle
import app.search.filter.updateFilterIconAndPadding
import app.search.filter.updateGridMargins
import app.ui.adapter.BindingViewHolder
import co.selmeno.filmgardi.R
import co.selmeno.search.data.model.SearchFilter

class FilterViewHolder<T>(
    val binding: SearchFilterRowBinding,
    val listener: T,
    val isFilter: Boolean = false,
) : BindingViewHolder<Any?>(binding.root) {
    // The listener and flag under the names the chip's click listener reads.
    val payload get() = listener
    val isClickable get() = isFilter

    override fun bind(data: Any?, position: Int, showOldPrice: Boolean) {
        // An item that is not a SearchFilter.Filter throws ClassCastException here, outside both
        // try blocks.
        val filter = data as SearchFilter.Filter
        try {
            binding.searchFilterBtnText.apply {
                text = filter.title
                updateFilterIconAndPadding(filter)
                updateFilterButtonStyle(filter)
            }
            // A separate try, so a failure on the container still lets the grid margins be
            // updated.
            try {
                binding.container.apply {
                    if (!filter.isFilter)
                        setBackgroundResource(
                            if (filter.isActive)
                                R.drawable.shape_blue_border_blue_12_2pp
                            else
                                R.drawable.shape_gray_border_gray_12_2pp
                        )
                    setOnClickListener(FilterClickListener(this@FilterViewHolder, filter))
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            updateGridMargins(filter)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
