package app.modules.search.filter.action.click

import app.gesture.callbacks.DimensionListener
import app.search.filter.holder.YearViewHolder
import app.search.filter.updateYearSlider
import co.selmeno.search.data.model.ExtraYear

/**
 * Size changes send the height as start, and offsets send dy as end, both to the same slider update.
 */
class YearDimensionListener(
    val yearViewHolder: YearViewHolder,
    val year: ExtraYear,
): DimensionListener {
    override fun onSizeChanged(width: Int, height: Int) {
        yearViewHolder.updateYearSlider(year, width, start = height)
    }

    override fun onOffsetChanged(dx: Int, dy: Int) {
        yearViewHolder.updateYearSlider(year, dx, end = dy)
    }
}
