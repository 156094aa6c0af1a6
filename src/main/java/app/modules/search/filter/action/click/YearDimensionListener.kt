/*
 * Relays slider size and offset changes to updateYearSlider for one ExtraYear. A size change
 * passes the width with the height as dh, and an offset passes dx with dy.
 */
package app.modules.search.filter.action.click

import app.gesture.callbacks.DimensionListener
import app.search.filter.holder.YearViewHolder
import app.modules.search.updateYearSlider
import co.selmeno.search.data.model.ExtraYear

class YearDimensionListener(
    val yearViewHolder: YearViewHolder,
    val year: ExtraYear,
): DimensionListener {
    override fun onSizeChanged(width: Int, height: Int) {
        yearViewHolder.updateYearSlider(year, width, dh = height)
    }

    override fun onOffsetChanged(dx: Int, dy: Int) {
        yearViewHolder.updateYearSlider(year, dx, dy = dy)
    }
}
