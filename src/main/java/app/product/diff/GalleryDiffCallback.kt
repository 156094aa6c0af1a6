/*
 * Tells DiffUtil how to match gallery entries: two entries are the same item when their image URL
 * matches, and unchanged only when they are fully equal.
 */
package app.product.diff

import co.selmeno.product.data.model.details.DetailsGallery
import androidx.recyclerview.widget.DiffUtil

object GalleryDiffCallback : DiffUtil.ItemCallback<DetailsGallery.Gallery> () {
    override fun areContentsTheSame(
        oldItem: DetailsGallery.Gallery,
        newItem: DetailsGallery.Gallery
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: DetailsGallery.Gallery,
        newItem: DetailsGallery.Gallery): Boolean {
        return oldItem.imageUrl == newItem.imageUrl
    }

}
