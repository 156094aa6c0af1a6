/*
 * Lets the image viewer load gallery pictures through the product fragment's requestManager. Each
 * item's imageUrl is rewritten by buildGatewayUrl and the result is loaded into the given
 * ImageView.
 */
package app.product.actions

import android.widget.ImageView
import app.view.utils.buildGatewayUrl
import co.selmeno.product.data.model.details.DetailsGallery
import co.selmeno.product.presentation.ProductFragment
import com.stfalcon.imageviewer.loader.ImageLoader

class GalleryImageLoader<T>(
    private val fragment: ProductFragment
) : ImageLoader<T> {

    /**
     * image must be a DetailsGallery.Gallery. Its imageUrl goes through buildGatewayUrl before loading.
     */
    override fun loadImage(view: ImageView, image: T) {
        fragment.requestManager
            .load((image as DetailsGallery.Gallery).imageUrl.buildGatewayUrl())
            .into(view)
    }
}
