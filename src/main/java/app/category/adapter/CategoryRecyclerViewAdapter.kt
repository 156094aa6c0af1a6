/*
 * Binds category items into rows. The list lives in an AsyncListDiffer that uses
 * CategoryDiffCallback, so callers submit new lists through categoryDiffer (or its alias differ),
 * and the differ posts the row changes to this adapter. On each bind, the shared Glide
 * RequestManager loads the item's poster and rounds its corners. The bind also paints a
 * random-colour gradient strip and attaches a CategoryItemClickListener, which reaches listener
 * through the holder's adapter property.
 */
package app.category.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.category.adapter.diff.CategoryDiffCallback
import app.category.binding.CategoryRowItemBinding
import app.category.listener.CategoryClickListener
import app.util.buildImageUrl
import app.util.createGradient
import app.util.getDimen
import co.selmeno.category.data.model.Object
import co.selmeno.filmgardi.R
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kotlin.random.Random

internal class CategoryRecyclerViewAdapter(
    private val requestManager: RequestManager,
    val listener: CategoryClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val categoryDiffer = AsyncListDiffer(this, CategoryDiffCallback)
    /**
     * Returns the same differ instance as categoryDiffer, so lists submitted through either name
     * feed the same rows.
     */
    val differ get() = categoryDiffer

    override fun getItemCount(): Int {
        return categoryDiffer.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val item = categoryDiffer.currentList[position]

        // Only the first entry of item.image is used for the poster, and the same gray shape shows
        // both while loading and on failure.
        var requestBuilder = requestManager
            .load(buildImageUrl(item.image[0].url))
            .placeholder(R.drawable.shape_gray_light_radius_1_7)
            .error(R.drawable.shape_gray_light_radius_1_7)

        val radius: Int = getDimen(R.dimen._wpp2_7, holder.binding.categoryPoster.context.resources)

        requestBuilder = requestBuilder.transform(
            RoundedCorners(
                radius
            )
        )
        // Alpha is fixed at 255 and each channel is drawn from 0 to 255, so the strip gets a new
        // colour on every rebind, including when a row scrolls back into view.
        val randomColor = Color.argb(
            255,
            Random.nextInt(256),
            Random.nextInt(256),
            Random.nextInt(256)
        )
        holder.binding.categoryColor.background =
            createGradient(0, randomColor, GradientDrawable.Orientation.LEFT_RIGHT)

        // The cast relies on createGradient returning a GradientDrawable. The same _wpp2_7
        // dimension as the poster rounds the strip's corners.
        with(holder.binding.categoryColor.background as GradientDrawable) {
            this.cornerRadius =
                getDimen(
                    R.dimen._wpp2_7,
                    holder.binding.categoryColor.context.resources
                )
        }
        holder.binding.categoryTitle.text = item.title
        requestBuilder.into(holder.binding.categoryPoster)

        // A new listener is set on every bind, replacing the one left from the holder's previous
        // item.
        holder.binding.root.setOnClickListener(CategoryItemClickListener(holder,item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(
            CategoryRowItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    /**
     * Inner, so that adapter can give the click listener the owning adapter and its listener.
     */
    inner class ViewHolder(val binding: CategoryRowItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /** The adapter that created this holder. **/
        val adapter: CategoryRecyclerViewAdapter
            get() = this@CategoryRecyclerViewAdapter
    }
}
