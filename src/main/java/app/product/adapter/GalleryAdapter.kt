/*
 * Shows gallery entries as rows with two icons and reports taps back to a GalleryListener. Each
 * GalleryViewHolder gets the adapter as its ItemListener. A tap arrives in onItemChanged, which
 * builds the list of teaser-free entries and a matching position for onImagesLoaded. onDismiss
 * forwards the close event.
 */
package app.product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.actor.listener.GalleryListener
import app.actor.listener.ItemListener
import app.product.binding.DualIconBinding
import app.product.diff.GalleryDiffCallback
import app.product.viewholder.GalleryViewHolder
import co.selmeno.filmgardi.R
import co.selmeno.product.data.model.details.DetailsGallery
import com.bumptech.glide.RequestManager

class GalleryAdapter(private val requestManager: RequestManager, private val listener: GalleryListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ItemListener {
    val galleryDiffer = AsyncListDiffer(this, GalleryDiffCallback)
    fun submit(list: List<DetailsGallery.Gallery>) = galleryDiffer.submitList(list)

    override fun getItemCount(): Int = galleryDiffer.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.product_details_gallery_row_item, parent, false)
        val binding = DualIconBinding.bind(view)
        return GalleryViewHolder(binding, requestManager, this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GalleryViewHolder) {
            val currentTag = galleryDiffer.currentList[position]
            holder.bind(currentTag, position)
        }
    }

    override fun onItemChanged(pos: Int) {
        var position = pos
        // Only entries without a teaser are passed on; if a teaser exists the position shifts back by one
        val gUrls = mutableListOf<DetailsGallery.Gallery>()
        // Collects the entries whose teaserUrl is null, keeping the differ's order.
        for (index in galleryDiffer.currentList.indices) if (galleryDiffer.currentList[index].teaserUrl == null) gUrls += galleryDiffer.currentList[index]
        // The loop stops at the first teaser it finds, so the position moves back by one at most.
        // For example, entries [teaser, image A, image B] tapped at 2 give the list [A, B] and
        // position 1, which is B.
        for (index in galleryDiffer.currentList.indices) {
            if (galleryDiffer.currentList[index].teaserUrl != null) {
                position -= 1
                break
            }
        }
        listener.onImagesLoaded(gUrls, position)
    }

    override fun onDismiss() = listener.onGalleryClosed()

}
