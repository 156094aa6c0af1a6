/*
 * Shows a landscape poster card with FilterViewHolder. It maps the three images of an
 * ImageGridBinding and prefers the landscape poster URL. It toggles between the sales badge and a
 * middle image depending on the sales type.
 */
package app.home.poster.item

import android.content.Context
import android.widget.ImageView
import app.home.binding.ImageGridBinding
import app.home.items.filter.FilterViewHolder
import app.homepage.hasRestrictedTag
import app.homepage.presentation.home.rows.RowEventListener
import app.utils.hide
import app.utils.show
import co.selmeno.filmgardi.R
import co.selmeno.homepage.data.model.response.model.filter.Filter
import com.bumptech.glide.RequestManager

class LandscapeHolder(
    itemBinding: ImageGridBinding,
    context: Context,
    recyclerListener: RowEventListener,
    requestManager: RequestManager) : FilterViewHolder(itemBinding, context, recyclerListener, requestManager) {


    override fun bind(item: Filter, selection: Boolean, showTitleOverride: Boolean) {
        // Passes true in place of the caller's showTitleOverride, so the title override is always
        // on for this card.
        super.bind(item, selection, true)
    }

    /**
     * Stays null until bindViews assigns it, and the null-safe calls below skip it until then.
     */
    var posterImage: ImageView? = null

    override fun getPosterRadius(): Int = context.resources.getDimensionPixelSize(R.dimen.character_poster_radius)

    override fun getPosterUrl(item: Filter): String? {
        // A null landscapePoster falls back to the base holder's URL choice.
        return item.landscapePoster ?: super.getPosterUrl(item)
    }

    override fun bindViews() {
        (binding as? ImageGridBinding)?.apply {
            poster = this.bottomImage
            salesBadge = this.topImage
            posterImage = this.middleImage
        }
    }

    override fun bindSalesType(item: Filter) {

        // A restricted tag hides the top badge and shows the middle image; any other sales type
        // does the reverse, so the two never show together.
        if (item.salesType.hasRestrictedTag()){
            salesBadge?.hide()
            posterImage?.show()
        }else {
            salesBadge?.show()
            posterImage?.hide()
        }
    }
}
