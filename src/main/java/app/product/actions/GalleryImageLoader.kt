package app.product.actions

import android.widget.ImageView
import app.base.ui.fullUrl
import co.selmeno.product.data.model.details.DetailsGallery
import co.selmeno.product.presentation.ProductFragment

class GalleryImageLoader<T>(
    private val fragment: ProductFragment
) : i.j.a.b.a {

    /**
     * image must be a DetailsGallery.Gallery. Its imageUrl goes through fullUrl before loading.
     */
    override fun a(view: ImageView, image: Any?) {
        fragment.requestManager
            .load((image as DetailsGallery.Gallery).imageUrl.fullUrl())
            .into(view)
    }
}
