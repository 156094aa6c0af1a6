/*
 * Callbacks for picking a gallery image by index, loading galleries, and closing.
 */
package app.actor.listener

import co.selmeno.product.data.model.details.DetailsGallery

interface GalleryListener {
    fun onImageSelected(index: Int)
    fun onImagesLoaded(galleries: List<DetailsGallery.Gallery>, index: Int)
    fun onGalleryClosed()
}
