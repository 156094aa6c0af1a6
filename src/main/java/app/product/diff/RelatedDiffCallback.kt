/*
 * DiffUtil rules for related entries, matched by alias between updates and rebound only when an
 * entry is no longer equal.
 */
package app.product.diff

import co.selmeno.product.data.model.related.Related
import androidx.recyclerview.widget.DiffUtil

object RelatedDiffCallback : DiffUtil.ItemCallback<Related>() {
    override fun areContentsTheSame(oldItem: Related, newItem: Related): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Related, newItem: Related): Boolean {
        return oldItem.alias == newItem.alias
    }

}
