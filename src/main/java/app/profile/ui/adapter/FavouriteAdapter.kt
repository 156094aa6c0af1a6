/*
 * Fills a RecyclerView with favourite items, each showing a rounded poster loaded through the
 * given Glide RequestManager and a title. onCreateViewHolder inflates the vertical product row
 * into FavouriteViewHolder, and onBindViewHolder fills it from the list entry at that position. A
 * row click goes through FavouriteClickListener, which reaches the ValueCallback through the
 * holder's adapter property.
 */
package app.profile.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.product.binding.ProductRowItemNormalVerticalBinding
import app.profile.callbacks.ValueCallback
import app.util.toImageUrl
import co.selmeno.filmgardi.R
import co.selmeno.profile.data.model.favourite.Favourite
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class FavouriteAdapter(private val requestManager: RequestManager,
                       private val favouriteList: ArrayList<Favourite>,
                       val listener: ValueCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return favouriteList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FavouriteViewHolder(ProductRowItemNormalVerticalBinding.inflate(LayoutInflater.from(parent.context),
                parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates FavouriteViewHolder.
        val viewHolder = (holder as FavouriteViewHolder)

        val currentItem = favouriteList[position]
        viewHolder.binding.run {
            productPoster.let {
                // With no uri, the gray rounded shape drawable itself is loaded. The same shape is
                // also shown while loading and when loading fails, so the slot shows that gray
                // shape in each of these cases.
                requestManager
                        .load(
                                if(currentItem.uri != null) currentItem
                                        .uri
                                        .toImageUrl()
                                else R.drawable.shape_gray_light_radius_1_7)
                        .placeholder(R.drawable.shape_gray_light_radius_1_7)
                        .error(R.drawable.shape_gray_light_radius_1_7)
                        .transform(RoundedCorners(it.context.resources
                                .getDimension(R.dimen._wpp2_7).toInt()))
                        .into(productPoster)
            }
            productTitle.text = currentItem.title

            root.setOnClickListener(FavouriteClickListener(viewHolder, currentItem))
        }
    }

    inner class FavouriteViewHolder(val binding: ProductRowItemNormalVerticalBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Exposes the enclosing adapter so FavouriteClickListener can reach its listener.
         */
        val adapter: FavouriteAdapter
            get() = this@FavouriteAdapter
    }
}
