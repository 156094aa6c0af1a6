package app.product.clicklisteners

import android.view.View
import app.product.binding.ActionRowBinding
import app.product.viewholder.ProductSerialViewHolder
import co.selmeno.models.product.Product

/**
 * Class To Manage Product Details Click Listener
 *
 * @property owner [ProductSerialViewHolder]
 * @property product [Product]
 */
class ProductClickListener(
    listener: ArrayList<*>,
    binding: ActionRowBinding,
    private val owner: ProductSerialViewHolder,
    private val product: Product
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Passes the whole Product captured at construction. The clicked view is not used.
        owner.listener.onDetails(product)
    }
}
