package app.product.diff

import co.selmeno.product.data.model.integrated.PromotionChildren
import y0.s.c.n

object PromotionChildrenDiffCallback  : n.e<PromotionChildren>() {
    override fun a(
        oldItem: PromotionChildren,
        newItem: PromotionChildren
    ): Boolean {
        return oldItem == newItem
    }

    override fun b(
        oldItem: PromotionChildren,
        newItem: PromotionChildren
    ): Boolean {
        // Children are matched by url alone, while a still compares every field through equals.
        return oldItem.url == newItem.url
    }
}
