package app.product.diff

import co.selmeno.product.data.model.list.ProductContent
import y0.s.c.n

object TabDiffCallback : n.e<ProductContent.Tab>(){
    override fun a(
        oldItem: ProductContent.Tab,
        newItem: ProductContent.Tab
    ): Boolean {
        return oldItem == newItem
    }

    override fun b(
        oldItem: ProductContent.Tab,
        newItem: ProductContent.Tab
    ): Boolean {
        // Always false, so no old tab ever matches a new one, whatever its fields.
        return false
    }


}
