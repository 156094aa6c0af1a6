/*
 * Forwards a tap on a product poster to the holder's ActorCallback as the product alias.
 */
package app.product.viewholder

import android.view.View
import co.selmeno.models.product.Product

class ProductClickListener(
    val viewHolder: ProductActorViewHolder,
    val product: Product
) : View.OnClickListener {
    override fun onClick(view: View?) {
        viewHolder.listener.onActorSelected(product.alias)
    }
}
