/*
 * Binds the year range row from an ExtraYear. bindYearSelection and applyYearOffsets apply the
 * year state first. The gesture view then gets a YearDimensionListener for this holder and that
 * year.
 */
package app.search.filter.holder

import app.search.filter.applyYearOffsets
import app.ui.binding2.ArrangeGestureBinding
import search.filter.callback.FilterListener
import app.modules.search.filter.action.click.YearDimensionListener
import app.search.filter.bindYearSelection
import app.ui.adapter.BindingViewHolder
import co.selmeno.search.data.model.ExtraYear
import saman.zamani.persiandate.PersianDate

class YearViewHolder(
    val persianDate: PersianDate,
    val binding: ArrangeGestureBinding,
    val listener: FilterListener,
) : BindingViewHolder<Any?>(binding.root) {

    override fun bind(data: Any?, position: Int, showOldPrice: Boolean) {
        // A non-ExtraYear item throws ClassCastException here, which the catch below does not
        // handle.
        val year = data as ExtraYear
        try {
            bindYearSelection(year)
            applyYearOffsets(year)
            binding.gestureView.setListener(YearDimensionListener(this, year))
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
