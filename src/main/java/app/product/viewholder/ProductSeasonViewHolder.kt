/*
 * Renders one season button in a season picker. The bound value must be a Pair whose first item is
 * this button's season and whose second item is the selected season. The button gets a
 * black-filled shape and white text when the two differ, and no background and black text when
 * they match. Clicks go through FilterClickListener, which receives this holder and the same pair.
 */
package app.product.viewholder

import androidx.core.content.res.ResourcesCompat
import app.actor.listener.PositionListener
import app.product.binding.ButtonBinding
import app.product.clicklisteners.FilterClickListener
import co.selmeno.filmgardi.R
import app.ui.adapter.BindingViewHolder

class ProductSeasonViewHolder(
    val binding: ButtonBinding,
    val listener: PositionListener
) : BindingViewHolder<Any>(binding.rootView) {

    override fun bind(value: Any, position: Int, width: Boolean) {
        // first = season of this button, second = currently selected season
        val (season, currentSeason) = value as Pair<Int, Int>
        binding.actionButton.apply {
            // Example: the value (2, 3) gives the filled, unselected style, while (3, 3) clears
            // the background to mark the current season.
            if (season != currentSeason) {
                background = ResourcesCompat.getDrawable(context.resources, R.drawable.shape_black_radius_2_0pp, null)
                setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
            } else {
                setBackground(null)
                setTextColor(ResourcesCompat.getColor(context.resources, R.color.black, null))
            }
            text = context.getString(R.string.product_season, season.toString())
            setOnClickListener(FilterClickListener(this@ProductSeasonViewHolder, value))
        }
    }
}
