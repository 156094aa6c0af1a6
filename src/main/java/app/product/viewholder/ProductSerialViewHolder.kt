/*
 * Binds one episode row of a serial product: its poster, availability markers, title and a season,
 * part and duration summary. The sale type drives two controls in opposite ways. A restricted type
 * shows closeButton and hides secondIconView, any other type hides closeButton and shows
 * secondIconView, and a missing type hides both. Clicks on the row, the poster and closeButton
 * each go to their own listener class, which carries this holder and the product.
 */
package app.product.viewholder

import app.actor.listener.ProductActions
import app.product.binding.ActionRowBinding
import app.product.clicklisteners.ProductAliasClickListener
import app.product.clicklisteners.ProductClickListener
import app.product.clicklisteners.SalesTypeClickListener
import app.product.controller.isRestrictedSaleType
import app.product.controller.formatDuration
import app.product.controller.joinItems
import app.util.gone
import app.util.show
import app.util.toImageUrl
import co.selmeno.filmgardi.R
import co.selmeno.models.product.Product
import app.ui.adapter.BindingViewHolder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class ProductSerialViewHolder(
    val binding : ActionRowBinding,
    val requestManager: RequestManager,
    val listener: ProductActions
) : BindingViewHolder<Any>(binding.rootView) {

    override fun bind(value: Any, position: Int, dir: Boolean) {
        val product = value as Product
        renderProduct(product)
    }


    fun renderProduct(product: Product) {
        // The elvis branch runs only when salesType is null, because the let block returns the
        // non-null button from apply.
        product.salesType?.let { type ->
            binding.closeButton.apply {
                if (type.isRestrictedSaleType()) {
                    show()
                    setOnClickListener(ProductClickListener(type, binding, this@ProductSerialViewHolder, product))
                } else {
                    gone()
                }
            }
        } ?: binding.closeButton.gone()
        binding.firstIconView.apply {
            // Poster source order: the first entry of specialImagePart if that list is present,
            // else the first entry of mainAndProductSmallPoster, else null.
            requestManager.load(
                if (product.specialImagePart != null) toImageUrl(product.specialImagePart!![0].url)
                else if (product.mainAndProductSmallPoster != null) toImageUrl(product.mainAndProductSmallPoster!![0].url)
                else null
            ).placeholder(R.drawable.shape_gray_light_radius_1_7)
                .error(R.drawable.shape_gray_light_radius_1_7)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(context.resources.getDimensionPixelSize(R.dimen._wpp1_0))))
                .into(this)
            // Tapping the poster sends this holder and the product to SalesTypeClickListener,
            // apart from the row-wide click.
            setOnClickListener(SalesTypeClickListener(this@ProductSerialViewHolder, product))
        }
        binding.secondIconView.apply {
            val salesType = product.salesType
            if (salesType != null) {
                if (salesType.isRestrictedSaleType()) gone()
                else show()
            } else gone()
        }
        binding.labelView.apply {
            // Example: the title "A" with serialSpecialTitle "B" reads "A : B", and with no
            // special title it reads just "A".
            text = if (product.serialSpecialTitle != null) product.title + " : " + product.serialSpecialTitle else product.title
        }
        binding.titleView.apply {
            // A zero season or part becomes an empty string, which joinItems receives alongside
            // the formatted duration. For example, season 2 and part 0 pass the season text, ""
            // and the duration.
            text = joinItems(arrayOf(
                if (product.serialSeason != 0) context.getString(R.string.product_season, product.serialSeason.toString()) else "",
                if (product.serialPart != 0) context.getString(R.string.product_part, product.serialPart.toString()) else "",
                context.formatDuration(product.duration)
            ))
        }
        binding.rootView.setOnClickListener(ProductAliasClickListener(this@ProductSerialViewHolder, product))
    }
}
