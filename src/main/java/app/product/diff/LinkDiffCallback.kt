/*
 * DiffUtil rules for links: a link keeps its identity while its type is unchanged, and is rebound
 * when any field differs.
 */
package app.product.diff

import co.selmeno.models.baloot.Link
import androidx.recyclerview.widget.DiffUtil

object LinkDiffCallback : DiffUtil.ItemCallback<Link>() {
    override fun areContentsTheSame(oldItem: Link, newItem: Link): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Link, newItem: Link): Boolean {
        return oldItem.type == newItem.type
    }
}
