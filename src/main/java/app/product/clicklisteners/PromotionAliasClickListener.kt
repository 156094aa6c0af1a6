/*
 * On tap, passes the promotion's alias unchanged to the promotion view holder's onTextChanged
 * listener.
 */
package app.product.clicklisteners

import android.view.View
import app.product.viewholder.PromotionViewHolder
import co.selmeno.product.data.model.integrated.PromotionChildren

class PromotionAliasClickListener(
    private val owner: PromotionViewHolder,
    private val promotion: PromotionChildren
) : View.OnClickListener {
    override fun onClick(v: View?) {
        promotion.alias.let(owner.listener::onTextChanged)
    }
}
