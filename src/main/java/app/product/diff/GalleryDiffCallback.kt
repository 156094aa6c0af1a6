package app.product.diff

import co.selmeno.product.data.model.details.DetailsGallery
import y0.s.c.n

object GalleryDiffCallback : n.e<DetailsGallery.Gallery> () {
    override fun a(
        oldItem: DetailsGallery.Gallery,
        newItem: DetailsGallery.Gallery
    ): Boolean {
        return oldItem == newItem
    }

    override fun b(
        oldItem: DetailsGallery.Gallery,
        newItem: DetailsGallery.Gallery): Boolean {
        // Gallery entries are matched by imageUrl, so two entries sharing one URL compare as the
        // same.
        return oldItem.imageUrl == newItem.imageUrl
    }

}
