package app.modules.search

import app.search.filter.holder.YearViewHolder
import app.search.filter.updateYearSlider as moveYearSlider
import co.selmeno.search.data.model.ExtraYear

/** The year slider's update as the slider's listener calls it: dh moves the first year, dy the second. */
fun YearViewHolder.updateYearSlider(year: ExtraYear, timeRange: Int, dh: Int? = null, dy: Int = 0) =
    moveYearSlider(year, timeRange, start = dh, end = dy)
