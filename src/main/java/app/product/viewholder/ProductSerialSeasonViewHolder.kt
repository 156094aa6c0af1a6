/*
 * Renders the season header of a serial product from a ProductContent.Season. When the product has
 * only one season, the row loses its background and image and gets no click listener. Otherwise,
 * clicks pass this holder and the season to SeasonClickListener.
 */
package app.product.viewholder

import app.actor.listener.ProductActions
import app.product.binding.ProductItemBinding
import app.product.clicklisteners.SeasonClickListener
import app.util.hide
import co.selmeno.filmgardi.R
import co.selmeno.product.data.model.list.ProductContent
import app.ui.adapter.BindingViewHolder

class ProductSerialSeasonViewHolder(
    val binding: ProductItemBinding,
    val listener: ProductActions
) : BindingViewHolder<Any>(binding.rootView) {

    override fun bind(value: Any, position: Int, dir: Boolean) {
        renderSeason(value as ProductContent.Season)
    }

    fun renderSeason(value: ProductContent.Season) {
        if (value.isHaveOnlyOneSeason) {
            binding.run {
                contentLayout.background = null
                imageView.hide()
            }
        }
        // The title shows currentSeason through the product_season format string, whatever the
        // season count.
        binding.titleText.text = binding.rootView.context.getString(R.string.product_season, value.currentSeason.toString())
        if (!value.isHaveOnlyOneSeason) {
            binding.rootView.setOnClickListener(SeasonClickListener(this@ProductSerialSeasonViewHolder, value))
        }
    }
}
