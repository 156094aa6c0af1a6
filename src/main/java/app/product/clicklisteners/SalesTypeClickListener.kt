package app.product.clicklisteners

import android.view.View
import app.product.controller.containsRestriction
import app.product.viewholder.ProductSerialViewHolder
import co.selmeno.models.product.Product

/**
 * Class To Manage Product Play Click Listener
 *
 * @property owner [ProductSerialViewHolder]
 * @property product [Product]
 */
class SalesTypeClickListener(
    private val owner: ProductSerialViewHolder,
    private val product: Product
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // With no sales type, play always starts. Otherwise it starts only when
        // containsRestriction returns true, and the click is ignored when it returns false.
        val salesType = product.salesType
        if (salesType != null) {
            if (containsRestriction(salesType)) {
                owner.listener.onPlay(product)
            }
        } else {
            owner.listener.onPlay(product)
        }
    }
}
