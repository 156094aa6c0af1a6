/*
 * Shows a kids episode card with FilterViewHolder. It forces the title on, prefers the landscape
 * poster, and adds a season/part label for serials. bindViews maps the ItemKidsEpisodeBinding
 * views, including seasonText and posterImage, and bindSalesType then toggles between the badge
 * and the poster image.
 */
package app.home.poster.item

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import app.home.binding.ItemKidsEpisodeBinding
import app.home.items.filter.FilterViewHolder
import app.homepage.hasRestrictedTag
import app.homepage.presentation.home.rows.RowEventListener
import app.utils.hide
import app.utils.show
import co.selmeno.filmgardi.R
import co.selmeno.homepage.data.model.response.model.filter.Filter
import com.bumptech.glide.RequestManager

class SeriesHolder(
    itemBinding: ItemKidsEpisodeBinding,
    context: Context,
    recyclerListener: RowEventListener,
    requestManager: RequestManager) : FilterViewHolder(itemBinding, context, recyclerListener, requestManager) {


    var seasonText: TextView? = null

    override fun bind(item: Filter, selection: Boolean, showTitleOverride: Boolean) {
        super.bind(item, selection, true)

        // The check is == true, so an isSerial of null counts as not a serial.
        if (item.isSerial == true) {
            val season = item.serialSeason?.let { seasonNumber ->
                val part = item.serialPart?.let {
                    // With serialSeason 2 and serialPart 3, this gives the season string, " 2 ",
                    // the part string and then " 3 ", ending in a trailing space.
                    context.getString(R.string.season) + " " + seasonNumber + " " + context.getString(R.string.part) + " " + it + " "
                }

                // The elvis has lower precedence than +, so the whole concatenation is the
                // fallback: with season 2 and no part, it gives the season string, " 2 ", the part
                // string and " 1".
                part ?: context.getString(R.string.season) + " " + seasonNumber + " " + context.getString(R.string.part) + " 1"


            }

            // season is null only when serialSeason is null.
            if (season != null) {
                seasonText?.apply {
                    visibility = View.VISIBLE
                    text = season
                }
            } else {
                // Only the visibility changes, so a recycled view keeps its old text hidden.
                seasonText?.apply {
                    visibility = View.GONE
                }
            }

        } else {
            seasonText?.apply {
                visibility = View.GONE
            }
        }
    }

    var posterImage: ImageView? = null

    override fun getPosterUrl(item: Filter): String? {
        return item.landscapePoster ?: super.getPosterUrl(item)
    }

    override fun bindViews() {
        (binding as? ItemKidsEpisodeBinding)?.apply {
            // The this@SeriesHolder labels are needed because the binding's properties share these
            // names, and a bare name inside apply would refer to the binding.
            this@SeriesHolder.title = this.title
            this@SeriesHolder.seasonText = this.seasonText
            this@SeriesHolder.poster = this.poster
            this@SeriesHolder.salesBadge = this.salesBadge
            this@SeriesHolder.posterImage = this.posterImage
        }
    }

    override fun bindSalesType(item: Filter) {

        // A restricted tag hides the badge and shows posterImage; otherwise the badge shows and
        // posterImage hides.
        if (item.salesType.hasRestrictedTag()) {
            salesBadge?.hide()
            posterImage?.show()
        } else {
            salesBadge?.show()
            posterImage?.hide()
        }
    }
}
