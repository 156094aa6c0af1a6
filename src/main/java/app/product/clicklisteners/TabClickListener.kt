/*
 * Reports a tapped tab to the view holder's listener through onIndexChanged, using the position
 * fixed when this listener was built.
 */
package app.product.clicklisteners

import android.view.View
import app.product.viewholder.ProductTabChildViewHolder
import co.selmeno.product.data.model.list.ProductContent

class TabClickListener(
    private val owner: ProductTabChildViewHolder,
    tab: ProductContent.Tab,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.listener.onIndexChanged(position)
    }
}
