package app.product.diff

import co.selmeno.product.data.model.list.ProductContent
import y0.s.c.n

object ProductRowDiffCallback : n.e<ProductContent.Row> () {
    override fun a(oldItem: ProductContent.Row, newItem: ProductContent.Row): Boolean {
        return oldItem == newItem
    }

    override fun b(
        oldItem: ProductContent.Row,
        newItem: ProductContent.Row): Boolean {
        // Rows match on type and data together; other fields may still differ.
        return oldItem.type == newItem.type && oldItem.data == newItem.data
    }
}
