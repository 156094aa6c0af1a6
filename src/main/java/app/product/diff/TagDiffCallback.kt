/*
 * DiffUtil rules for tags: the tid identifies a tag across updates, and full equality decides
 * whether it must be rebound.
 */
package app.product.diff

import co.selmeno.models.tag.Tag
import androidx.recyclerview.widget.DiffUtil

object TagDiffCallback : DiffUtil.ItemCallback<Tag>() {
    override fun areContentsTheSame(oldItem: Tag, newItem: Tag): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Tag, newItem: Tag): Boolean {
        return oldItem.tid == newItem.tid
    }

}
