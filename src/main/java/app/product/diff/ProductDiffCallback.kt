package app.product.diff

import co.selmeno.models.product.Product
import y0.s.c.n

object ProductDiffCallback : n.e<Product>() {
    override fun a(
        oldItem: Product,
        newItem: Product
    ): Boolean {
        return oldItem == newItem
    }

    override fun b(
        oldItem: Product,
        newItem: Product
    ): Boolean {
        // Two products count as the same item when their alias matches, whatever else differs.
        return oldItem.alias == newItem.alias
    }

}
