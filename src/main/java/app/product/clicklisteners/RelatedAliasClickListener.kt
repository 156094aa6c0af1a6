/*
 * On tap, sends the related item's alias unchanged to the related view holder's onTextChanged
 * listener.
 */
package app.product.clicklisteners

import android.view.View
import app.product.viewholder.RelatedViewHolder
import co.selmeno.product.data.model.related.Related

class RelatedAliasClickListener(
    private val owner: RelatedViewHolder,
    private val related: Related
) : View.OnClickListener {
    override fun onClick(v: View?) {
        related.alias.let(owner.listener::onTextChanged)
    }
}
