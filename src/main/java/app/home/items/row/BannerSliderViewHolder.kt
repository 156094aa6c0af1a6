/*
 * Row holder that shows one full-width banner image for a HomePageRow. bind moves the holder's
 * lifecycle to STARTED and sizes the banner from the screen width. It then loads the row's first
 * background image with Glide and sends taps on the image to the listener as a row click.
 */
package app.home.items.row

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.home.binding.ItemImageBinding
import app.homepage.getScreenWidth
import app.homepage.presentation.home.rows.RowEventListener
import co.selmeno.homepage.data.model.response.model.HomePageRow
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.RequestManager

class BannerSliderViewHolder(val itemSliderBinding: ItemImageBinding, val context: Context, val requestManager: RequestManager, val recyclerListener: RowEventListener) : RowViewHolder(itemSliderBinding.root) {

    /**
     * Adds nothing to the base behaviour, which sets the lifecycle to CREATED.
     */
    override fun markCreated() {
        super.markCreated()
    }


    override fun bind(item: HomePageRow, parent: RecyclerView?) {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED

        val screenWidth = getScreenWidth(context)
        // The height is 23% of the screen width, truncated, so a 1080 px wide screen gives 248 px.
        val minHeight = (screenWidth*(0.23)).toInt()
        val layoutParams = itemSliderBinding.rootLayout.layoutParams
        layoutParams.height = minHeight
        itemSliderBinding.rootLayout.layoutParams = layoutParams

        // Only the first background entry is used; with no URL the image is not reloaded.
        val url = item.background?.firstOrNull()?.generateUrlImage()

        url?.let {rowUrl-> requestManager.asDrawable().load(rowUrl).into(itemSliderBinding.thumbnailImage) }
        itemSliderBinding.thumbnailImage.setOnClickListener {
            recyclerListener.onRowClick(item)
        }
    }
}
