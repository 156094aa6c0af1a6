/*
 * Callbacks for a details screen: season and episode picks by index, gallery opening at an index,
 * product play or details, title changes, retry, back and close.
 */
package app.actor.listener

import co.selmeno.models.product.Product
import co.selmeno.product.data.model.details.DetailsGallery

interface DetailsListener {
    fun onSeasonSelected(index: Int)
    fun onEpisodeSelected(index: Int)
    fun onGalleryOpened(galleries: List<DetailsGallery.Gallery>, index: Int)
    fun onProductPlay(product: Product)
    fun onBackPressed()
    fun onTitleChanged(title: String)
    fun onRetry()
    fun onProductDetails(product: Product)
    fun onClose()
}
