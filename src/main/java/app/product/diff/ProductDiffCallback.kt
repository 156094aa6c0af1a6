/*
 * DiffUtil rules for products: the alias identifies a product across list updates, and full
 * equality decides whether its row must be rebound.
 */
package app.product.diff

import co.selmeno.models.product.Product
import androidx.recyclerview.widget.DiffUtil

object ProductDiffCallback : DiffUtil.ItemCallback<Product>() {
    override fun areContentsTheSame(
        oldItem: Product,
        newItem: Product
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: Product,
        newItem: Product
    ): Boolean {
        return oldItem.alias == newItem.alias
    }

}
