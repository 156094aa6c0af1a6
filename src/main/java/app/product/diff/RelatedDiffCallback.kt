package app.product.diff

import co.selmeno.product.data.model.related.Related
import y0.s.c.n

object RelatedDiffCallback : n.e<Related>() {
    override fun a(oldItem: Related, newItem: Related): Boolean {
        return oldItem == newItem
    }

    override fun b(oldItem: Related, newItem: Related): Boolean {
        // Related entries are matched by alias, the same way products are.
        return oldItem.alias == newItem.alias
    }

}
