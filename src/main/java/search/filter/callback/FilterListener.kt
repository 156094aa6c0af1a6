package search.filter.callback

/**
 * The selection callbacks receive the requested new state, not the current one.
 */
interface FilterListener {
    fun <T> toggleSelectedFilter(title: String, type: T, isSelected: Boolean)
    fun <T> toggleAgeFilter(data: ArrayList<Int>, isSelected: T)
    fun onDubbedChanged(isDubbed: Boolean)
    fun onYearRangeChanged(filterStart: Int, filterLast: Int, yearStart: Int, yearLast: Int, yearOffset: Int = 0, yearOffsetSelect: Int = 0)

    // The same calls under the names the chips' click listener and the dubbed switch use.
    fun <T : Any> onFilterSelected(title: String, type: T, isSelected: Boolean) = toggleSelectedFilter(title, type, isSelected)
    fun <T> onIdsSelected(data: ArrayList<Int>, isSelected: T) = toggleAgeFilter(data, isSelected)
    fun handleDubbed(isDubbed: Boolean) = onDubbedChanged(isDubbed)
}
