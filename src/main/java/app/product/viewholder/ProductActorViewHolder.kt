/*
 * Binds a product to a thumbnail and title by loading the first small horizontal poster with
 * rounded corners; tapping the poster reports the product's alias through the holder's
 * ActorCallback.
 */
package app.product.viewholder

import app.actor.listener.ActorCallback
import app.product.binding.ThumbnailTitleBinding
import app.ui.adapter.BindingViewHolder
import app.util.dimenToPx
import app.util.roundPx
import app.util.toImageUrl
import co.selmeno.filmgardi.R
import co.selmeno.models.product.Product
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class ProductActorViewHolder(
    val binding: ThumbnailTitleBinding,
    val requestManager: RequestManager,
    val listener: ActorCallback
) : BindingViewHolder<Product>(binding.root) {

    override fun bind(
        value: Product,
        position: Int,
        partial: Boolean
    ) {

        binding.bind(value)
    }

    fun ThumbnailTitleBinding.bind(item: Product) {
        // Without a poster, the view is cleared so it does not keep an earlier image.
        item.horizontalSmallPoster?.firstOrNull()?.let {
            val url = it
                .url
                .toImageUrl()
            // The corner radius is the _wpp0_5 dimension in pixels, passed through roundPx before
            // the Int conversion.
            requestManager
                .load(url)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(roundPx(dimenToPx(R.dimen._wpp0_5, actorMoviePoster.resources)).toInt())))
                .into(actorMoviePoster)
        } ?: requestManager.clear(actorMoviePoster)

        actorMovieTitle.text = item.title

        // Only the poster is clickable, not the title; the listener reads the callback from this
        // holder when tapped.
        actorMoviePoster.setOnClickListener(ProductClickListener(this@ProductActorViewHolder, item))
    }
}
