/*
 * Tells DiffUtil that rows with the same alias are the same item, and that such an item is
 * unchanged only when the whole object compares equal.
 */
package app.category.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import co.selmeno.category.data.model.Object

internal object CategoryDiffCallback : DiffUtil.ItemCallback<Object>() {
    override fun areItemsTheSame(oldItem: Object, newItem: Object): Boolean {
        return oldItem.alias == newItem.alias
    }

    override fun areContentsTheSame(oldItem: Object, newItem: Object): Boolean {
        return oldItem == newItem
    }
}
