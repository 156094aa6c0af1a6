/*
 * Diff callback for filter rows in which no two rows ever count as the same item, so each list
 * update removes and re-inserts every row.
 */
package app.search.filter.diff

import androidx.recyclerview.widget.DiffUtil
import co.selmeno.search.data.model.FilterContent

object FilterRowDiffCallback : DiffUtil.ItemCallback<FilterContent.Row>() {

    override fun areItemsTheSame(oldItem: FilterContent.Row, newItem: FilterContent.Row): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: FilterContent.Row, newItem: FilterContent.Row): Boolean {
        return oldItem == newItem
    }
}
