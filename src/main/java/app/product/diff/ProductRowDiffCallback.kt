/*
 * Decides how DiffUtil matches content rows between an old and a new list.
 */
package app.product.diff

import co.selmeno.product.data.model.list.ProductContent
import androidx.recyclerview.widget.DiffUtil

object ProductRowDiffCallback : DiffUtil.ItemCallback<ProductContent.Row> () {
    override fun areContentsTheSame(oldItem: ProductContent.Row, newItem: ProductContent.Row): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: ProductContent.Row,
        newItem: ProductContent.Row): Boolean {
        // Identity includes data, so a row with changed data is replaced rather than rebound in
        // place.
        return oldItem.type == newItem.type && oldItem.data == newItem.data
    }
}
