package app.ui.dialog.diff

import co.selmeno.models.product.Product
import y0.s.c.n

/**
 * Matches products by alias in one check and by full equality in the other.
 */
object ProductDiffCallback : n.e<Product>() {
    override fun a(
        oldItem: Product,
        newItem: Product
    ): Boolean {
        return oldItem == newItem
    }

    override fun b(oldItem: Product, newItem: Product): Boolean {
        return oldItem.alias == newItem.alias
    }

}
