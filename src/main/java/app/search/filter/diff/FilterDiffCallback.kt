/*
 * Diff callback for filter chips that never matches two items, so DiffUtil treats every update as
 * removing and re-inserting all chips.
 */
package app.search.filter.diff

import androidx.recyclerview.widget.DiffUtil
import co.selmeno.search.data.model.SearchFilter

object FilterDiffCallback : DiffUtil.ItemCallback<SearchFilter.Filter>() {

    override fun areItemsTheSame(oldItem: SearchFilter.Filter, newItem: SearchFilter.Filter): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: SearchFilter.Filter, newItem: SearchFilter.Filter): Boolean {
        return false
    }
}
