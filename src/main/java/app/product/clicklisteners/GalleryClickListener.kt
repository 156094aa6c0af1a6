package app.product.clicklisteners

import android.view.View
import app.product.viewholder.GalleryViewHolder
import co.selmeno.product.data.model.details.DetailsGallery

class GalleryClickListener(
    private val owner: GalleryViewHolder,
    private val gallery: DetailsGallery.Gallery,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // First gallery type opens the video, the second one the image at this position
        when (gallery.type.ordinal) {
            0 -> {
                owner.listener.onDismiss()
            }
            1 -> {
                owner.listener.onItemChanged(position)
            }
        }
    }
}
