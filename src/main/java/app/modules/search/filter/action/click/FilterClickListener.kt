/*
 * Click handler for a filter chip that reports the toggled state to the listener the holder
 * carries as its payload. A FilterItemListener gets the filter itself, and a FilterListener gets
 * the title and type, or for the age filter the id list in its data. Each call passes the inverse
 * of filter.isActive, and any other payload ignores the click.
 */
package app.modules.search.filter.action.click

import android.view.View
import app.search.enums.FilterType
import search.filter.callback.FilterItemListener
import search.filter.callback.FilterListener
import app.search.filter.holder.FilterViewHolder
import co.selmeno.search.data.model.SearchFilter.Filter

class FilterClickListener(
    val holder: FilterViewHolder<*>,
    val filter: Filter
): View.OnClickListener {
    override fun onClick(view: View) {
        holder.payload.let {
            if (it is FilterItemListener) {
                it.onFilterClick(filter, !filter.isActive, holder.isClickable)
            } else if (it is FilterListener) {
                // the age filter carries a list of ids as its data
                if (filter.selectedType != FilterType.AGE) {
                    (holder.payload as FilterListener).onFilterSelected(filter.title, filter.selectedType, !filter.isActive)
                } else {
                    (holder.payload as FilterListener).onIdsSelected((filter.data as ArrayList<Int>), !filter.isActive)
                }
            }
        }
    }
}
