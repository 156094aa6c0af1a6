/*
 * Shows a list of Tag items as image-and-text rows, with AsyncListDiffer holding the list and
 * working out updates off the main thread. The adapter passes itself to each CastViewHolder as the
 * IndexListener. A row's selection therefore comes back through onIndexSelected and goes on to the
 * GalleryListener as an image selection.
 */
package app.product.adapter

import co.selmeno.models.tag.Tag
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.actor.listener.GalleryListener
import app.actor.listener.IndexListener
import app.product.binding.ImageTextRowBinding
import app.product.diff.TagDiffCallback
import app.product.viewholder.CastViewHolder
import co.selmeno.filmgardi.R
import com.bumptech.glide.RequestManager

class CastsAdapter(private val requestManager: RequestManager, private val listener: GalleryListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    IndexListener {
    val castsDiffer = AsyncListDiffer(this, TagDiffCallback)
    /**
     * The new list becomes currentList only when the diff finishes, so item counts and binding
     * still use the old list until then.
     */
    fun submit(list: List<Tag>) = castsDiffer.submitList(list)

    override fun getItemCount(): Int = castsDiffer.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.product_details_casts_row_item, parent, false)
        val binding = ImageTextRowBinding.bind(view)
        return CastViewHolder(binding, requestManager, this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CastViewHolder) {
            val currentTag = castsDiffer.currentList[position]
            holder.bind(currentTag, position)
        }
    }

    override fun onIndexSelected(index: Int) = listener.onImageSelected(index)

}
