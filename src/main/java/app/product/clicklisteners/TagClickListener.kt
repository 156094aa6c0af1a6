/*
 * Sends a tapped cast tag's tid, converted with toInt, to the cast view holder's onIndexSelected
 * listener.
 */
package app.product.clicklisteners

import android.view.View
import app.product.viewholder.CastViewHolder
import co.selmeno.models.tag.Tag

class TagClickListener(
    private val owner: CastViewHolder,
    private val tag: Tag
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.listener.onIndexSelected(tag.tid.toInt())
    }
}
