package app.home.items.filter

import android.content.Context
import app.home.binding.ImageOverlayBinding
import app.homepage.presentation.home.rows.RowEventListener
import i.d.a.j

/**
 * Only the poster image is wired up. title and salesBadge stay null, so bind sets no text and no
 * badge.
 */
class PosterViewHolder(binding: ImageOverlayBinding, context: Context, recyclerListener: RowEventListener, requestManager: j) :
    FilterViewHolder(binding, context, recyclerListener, requestManager) {

    override fun bindViews() {
            when (binding) {

                is ImageOverlayBinding -> {
                    val b = binding
                    poster = b.imageView // Access the ImageView directly

                }

            }
        }




}
