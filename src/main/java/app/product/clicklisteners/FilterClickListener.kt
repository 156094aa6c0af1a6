package app.product.clicklisteners

import android.view.View
import app.product.viewholder.ProductSeasonViewHolder

/**
 * Class To Manage Season Filter Click Listener
 *
 * @property owner [ProductSeasonViewHolder]
 * @property pair [Pair] whose first value is the season number
 */
class FilterClickListener(
    private val owner: ProductSeasonViewHolder,
    private val pair: Pair<*, *>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // first must be a Number or the cast throws. toInt drops any fraction or high bits.
        owner.listener.onPositionChanged((pair.first as Number).toInt())
    }
}
