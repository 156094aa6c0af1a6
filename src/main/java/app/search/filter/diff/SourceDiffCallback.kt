/*
 * Diff callback for sources that pairs items by their source alias and treats a pair as unchanged
 * only when the whole Source is equal.
 */
package app.search.filter.diff

import androidx.recyclerview.widget.DiffUtil
import co.selmeno.search.data.model.response.search.Source

object SourceDiffCallback : DiffUtil.ItemCallback<Source>() {
    override fun areItemsTheSame(oldItem: Source, newItem: Source): Boolean {
        return oldItem.source.alias == newItem.source.alias
    }

    override fun areContentsTheSame(oldItem: Source, newItem: Source): Boolean {
        return oldItem == newItem
    }
}
