package app.product.clicklisteners

import android.view.View
import app.product.viewholder.ProductSerialViewHolder
import co.selmeno.models.product.Product

/**
 * Class To Manage Product Alias Click Listener
 *
 * @property owner [ProductSerialViewHolder]
 * @property product [Product]
 */
class ProductAliasClickListener(
    private val owner: ProductSerialViewHolder,
    private val product: Product
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Sends only the alias string, not the Product that ProductClickListener passes.
        owner.listener.onSearch(product.alias)
    }
}
