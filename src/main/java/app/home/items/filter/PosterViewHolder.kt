/*
 * Holder for poster-only cards: it maps just the ImageOverlayBinding image onto the shared poster
 * field. Title and salesBadge are not assigned here, so the null-safe writes in
 * FilterViewHolder.bind skip them and only the rounded poster image is loaded.
 */
package app.home.items.filter

import android.content.Context
import app.home.binding.ImageOverlayBinding
import app.homepage.presentation.home.rows.RowEventListener
import com.bumptech.glide.RequestManager

class PosterViewHolder(binding: ImageOverlayBinding, context: Context, recyclerListener: RowEventListener, requestManager: RequestManager) :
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
