/*
 * Handles a tap on a season row by asking the owning view holder's listener to refresh. The call
 * carries no season data.
 */
package app.product.clicklisteners

import android.view.View
import app.product.viewholder.ProductSerialSeasonViewHolder
import co.selmeno.product.data.model.list.ProductContent

/**
 * Class To Manage Season Click Listener
 *
 * @property owner [ProductSerialSeasonViewHolder]
 */
class SeasonClickListener(
    private val owner: ProductSerialSeasonViewHolder,
    season: ProductContent.Season
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.listener.onRefresh()
    }
}
