/*
 * Renders one related-product card from a Related item. The image is loaded from the gateway URL
 * built from the item's uri, and the card shows the item's title. Clicks pass this holder and the
 * item to RelatedAliasClickListener. Glide draws a gray rounded shape while the image loads and
 * again if loading fails.
 */
package app.product.viewholder

import app.actor.listener.TextListener
import app.product.clicklisteners.RelatedAliasClickListener
import app.promotion.binding.PromotionNormalBinding
import app.view.utils.buildGatewayUrl
import co.selmeno.filmgardi.R
import co.selmeno.product.data.model.related.Related
import app.ui.adapter.BindingViewHolder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class RelatedViewHolder(
    val binding: PromotionNormalBinding,
    val requestManager: RequestManager,
    val listener: TextListener
) : BindingViewHolder<Any>(binding.root) {

    override fun bind(value: Any, position: Int, dir: Boolean) {
        (value as Related).run {
            binding.image.apply {
                // The corner radius is the _wpp1_3 dimension converted to pixels for the current
                // device, so placeholder, error shape and image share matching rounding.
                requestManager.load(uri.buildGatewayUrl())
                    .placeholder(R.drawable.shape_gray_light_radius_1_3pp)
                    .error(R.drawable.shape_gray_light_radius_1_3pp)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(context.resources.getDimensionPixelSize(R.dimen._wpp1_3))))
                    .into(this)
            }
            binding.productTitle.text = this.title
            binding.root.setOnClickListener(RelatedAliasClickListener(this@RelatedViewHolder, value))
        }
    }
}
