/*
 * Binds one search result: loads its poster into the icon with Glide, shows its title and makes
 * the whole row clickable. The click listener is given this holder and the result item. An
 * IllegalStateException from the views prints a stack trace, and the remaining steps are skipped.
 */
package app.search.filter.holder

import app.ui.binding2.ImageTextBinding
import search.filter.callback.SearchContentListener
import app.modules.search.filter.action.click.SearchClickListener
import app.ui.adapter.BindingViewHolder
import app.view.utils.buildGatewayUrl
import app.view.utils.dimensionToDp
import app.view.utils.dpToPx
import co.selmeno.filmgardi.R
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class SearchViewHolder(
    val binding: ImageTextBinding,
    val requestManager: RequestManager,
    val listener: SearchContentListener,
) : BindingViewHolder<Any?>(binding.root) {

    override fun bind(data: Any?, position: Int, showOldPrice: Boolean) {
        // Any other item type throws ClassCastException before the try block.
        val item = data as co.selmeno.search.data.model.response.search.Search
        try {
            binding.icon.apply {
                // buildGatewayUrl turns the poster path into the address to load. The same gray
                // shape shows while the image loads and when loading fails.
                requestManager.load(item.poster.buildGatewayUrl())
                    .placeholder(R.drawable.shape_gray_light_radius_1_7)
                    .error(R.drawable.shape_gray_light_radius_1_7)
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(dpToPx(dimensionToDp<Number>(R.dimen._wpp0_8, resources)).toInt())
                        )
                    )
                    .into(this)
            }
            binding.searchTitle.apply {
                text = item.title
            }
            binding.root.apply {
                setOnClickListener(
                    SearchClickListener(
                        holder = this@SearchViewHolder,
                        search = item,
                    )
                )
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
