package app.search.filter.holder

import app.core.search.applyYearOffsets
import app.ui.binding2.ArrangeGestureBinding
import search.filter.callback.FilterListener
import app.core.search.filter.click.holder.YearClickListener
import app.core.search.updateYearViews
import app.ui.adapter.BindingViewHolder
import co.selmeno.search.data.model.ExtraYear

class YearViewHolder(
    val persianDate: i1.a.a.a,
    val binding: ArrangeGestureBinding,
    val listener: FilterListener,
) : BindingViewHolder(binding.root) {

    override fun bind(data: Any?, position: Int, showOldPrice: Boolean) {
        // A wrong item type throws here, outside the try.
        val year = data as ExtraYear
        try {
            updateYearViews(year)
            applyYearOffsets(year)
            // The listener is replaced on every bind so it always refers to the current year.
            binding.gestureView.setListener(YearClickListener(this, year))
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
