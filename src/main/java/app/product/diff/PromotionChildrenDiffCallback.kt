/*
 * DiffUtil rules for promotion children: the URL identifies a child between list updates, and full
 * equality decides whether a matched child needs rebinding.
 */
package app.product.diff

import co.selmeno.product.data.model.integrated.PromotionChildren
import androidx.recyclerview.widget.DiffUtil

object PromotionChildrenDiffCallback  : DiffUtil.ItemCallback<PromotionChildren>() {
    override fun areContentsTheSame(
        oldItem: PromotionChildren,
        newItem: PromotionChildren
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: PromotionChildren,
        newItem: PromotionChildren
    ): Boolean {
        return oldItem.url == newItem.url
    }
}
