/*
 * On a tap, reports the bound product to the holder's DialogCallback.
 */
package app.ui.dialog.holder

import android.view.View
import co.selmeno.models.product.Product

class ProductClickListener(
    private val holder: ProductViewHolder,
    private val product: Product
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.listener.onProductSelected(product)
    }
}
