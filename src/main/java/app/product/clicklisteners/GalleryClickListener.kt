/*
 * Routes a tap on a gallery item to the view holder's listener, choosing the call by the item's
 * display type.
 */
package app.product.clicklisteners

import android.view.View
import app.product.display.DisplayType
import app.product.viewholder.GalleryViewHolder
import co.selmeno.product.data.model.details.DetailsGallery

class GalleryClickListener(
    private val owner: GalleryViewHolder,
    private val gallery: DetailsGallery.Gallery,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Opens the video, or the image at this position
        when (gallery.type) {
            // A teaser calls onDismiss with no position. Display types other than TEASER and IMAGE
            // do nothing.
            DisplayType.TEASER -> {
                owner.listener.onDismiss()
            }
            DisplayType.IMAGE -> {
                owner.listener.onItemChanged(position)
            }
        }
    }
}
