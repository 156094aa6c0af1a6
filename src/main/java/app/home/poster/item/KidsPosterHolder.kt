/*
 * Shows one kids poster with FilterViewHolder's binding logic, using the kids corner radius and
 * the views of an ImageTextBinding.
 */
package app.home.poster.item

import android.content.Context
import app.home.binding.ImageTextBinding
import app.home.items.filter.FilterViewHolder
import app.homepage.presentation.home.rows.RowEventListener
import co.selmeno.filmgardi.R
import com.bumptech.glide.RequestManager

class KidsPosterHolder(
    itemBinding: ImageTextBinding,
    context: Context,
    recyclerListener: RowEventListener,
    requestManager: RequestManager) : FilterViewHolder(itemBinding, context, recyclerListener, requestManager) {


    override fun getPosterRadius(): Int = context.resources.getDimensionPixelSize(R.dimen.main_poster_Kids_radius)

    /**
     * The safe cast means that a binding of any other type assigns nothing, and title, poster and
     * salesBadge keep their earlier values.
     */
    override fun bindViews() {
        (binding as? ImageTextBinding)?.apply {
            title = this.titleText
            poster = this.logoImage
            salesBadge = this.iconImage
        }
    }
}
