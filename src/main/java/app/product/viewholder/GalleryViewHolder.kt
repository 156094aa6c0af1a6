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
import i.d.a.j
import i.d.a.n.w.c.z
import i.d.a.r.f

class GalleryViewHolder(
    val binding: DualIconBinding,
    val requestManager: j,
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

        // Both branches set visibility, so the icon never keeps its state from an earlier bind of
        // this view.
        if (gallery.type == DisplayType.TEASER) {
            productDetailsGalleryPosterPlayIcon.show()
        } else {
            productDetailsGalleryPosterPlayIcon.hide()
        }

        val imageUrl = gallery
            .imageUrl
            .toImageUrl()

        requestManager
            .n(imageUrl)
            .n(R.drawable.shape_gray_light_radius_1_7)
            .h(R.drawable.shape_gray_light_radius_1_7)
            .c(f.x(z((dimenToPx(R.dimen._wpp1_0, imageView.context.resources) as Number).toInt())))
            .E(imageView)

        // The position is fixed at bind time and passed to the listener along with the gallery.
        root.setOnClickListener(GalleryClickListener(this@GalleryViewHolder, gallery, position))
    }
}
