/*
 * Binds a gallery entry to a rounded image tile, showing a play icon for teasers, and hands taps
 * to a GalleryClickListener together with the entry and its adapter position.
 */
package app.product.viewholder

import app.actor.listener.ItemListener
import app.product.binding.DualIconBinding
import app.product.clicklisteners.GalleryClickListener
import app.product.display.DisplayType
import app.ui.adapter.BindingViewHolder
import app.util.dimenToPx
import app.util.hide
import app.util.show
import app.util.toImageUrl
import co.selmeno.filmgardi.R
import co.selmeno.product.data.model.details.DetailsGallery
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class GalleryViewHolder(
    val binding: DualIconBinding,
    val requestManager: RequestManager,
    val listener: ItemListener
) : BindingViewHolder<DetailsGallery.Gallery>(binding.root) {

    override fun bind(
        value: DetailsGallery.Gallery,
        position: Int,
        partial: Boolean
    ) {
        binding.render(value, position)
    }

    fun DualIconBinding.render(
        gallery: DetailsGallery.Gallery,
        position: Int
    ) {

        // Both branches are set because holders are recycled; without the hide, a still image
        // could keep a play icon left over from a teaser.
        if (gallery.type == DisplayType.TEASER) {
            productDetailsGalleryPosterPlayIcon.show()
        } else {
            productDetailsGalleryPosterPlayIcon.hide()
        }

        val imageUrl = gallery
            .imageUrl
            .toImageUrl()

        requestManager
            .load(imageUrl)
            .placeholder(R.drawable.shape_gray_light_radius_1_7)
            .error(R.drawable.shape_gray_light_radius_1_7)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(dimenToPx(R.dimen._wpp1_0, imageView.context.resources).toInt())))
            .into(imageView)

        root.setOnClickListener(GalleryClickListener(this@GalleryViewHolder, gallery, position))
    }
}
