/*
 * Callback for a filter click, carrying the new selection and clickability.
 */
package search.filter.callback

import co.selmeno.search.data.model.SearchFilter.Filter

interface FilterItemListener {
    fun onFilterClick(filter: Filter, isSelected: Boolean, isClickable: Boolean)
}
