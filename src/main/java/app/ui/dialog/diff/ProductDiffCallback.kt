/*
 * Compares products for the product list's AsyncListDiffer, using alias as identity.
 */
package app.ui.dialog.diff

import co.selmeno.models.product.Product
import androidx.recyclerview.widget.DiffUtil

object ProductDiffCallback : DiffUtil.ItemCallback<Product>() {
    override fun areContentsTheSame(
        oldItem: Product,
        newItem: Product
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
        // Two products with the same alias are treated as one item being updated, not as a removal
        // plus an insertion.
        return oldItem.alias == newItem.alias
    }

}
