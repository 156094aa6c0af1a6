package search.filter.callback

/**
 * The selection callbacks receive the requested new state, not the current one.
 */
interface FilterListener {
    fun <T : Any> onFilterSelected(title: String, type: T, isSelected: Boolean)
    fun <T> onIdsSelected(data: ArrayList<Int>, isSelected: T)
    fun onLoadingChanged(isLoading: Boolean)
    fun onRangeChanged(type: Int, min: Int, max: Int, from: Int, to: Int, step: Int)
}
