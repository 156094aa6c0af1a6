/*
 * On tap, keeps the part of the promotion URL from the slash after "p" onward and sends it to
 * onTextChanged.
 */
package app.product.clicklisteners

import android.view.View
import app.product.viewholder.PromotionViewHolder
import co.selmeno.product.data.model.integrated.PromotionChildren

class PromotionUrlClickListener(
    private val owner: PromotionViewHolder,
    private val promotion: PromotionChildren
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The start is the index of "/p/" plus 2, so "x/p/abc" gives index 1, start 3, and sends
        // "/abc".
        promotion.url.let { url ->
            url.substring(
                startIndex = url.indexOf("/p/").plus(2),
                endIndex = url.length
            ).let(owner.listener::onTextChanged)
        }
    }
}
