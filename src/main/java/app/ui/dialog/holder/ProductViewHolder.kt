/*
 * Binds a product row: it loads a rounded poster with Glide, makes the poster clickable, and
 * builds a title line from season, part and duration joined by dot separators.
 */
package app.ui.dialog.holder

import app.player.binding2.RendaTiaRowItemBinding
import app.ui.adapter.BindingViewHolder
import callbacks.DialogCallback
import app.view.utils.buildGatewayUrl
import co.selmeno.filmgardi.R
import co.selmeno.models.product.Product
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class ProductViewHolder(
    private val binding: RendaTiaRowItemBinding,
    val requestManager: RequestManager,
    val listener: DialogCallback
) : BindingViewHolder<Product>(binding.root) {

    override fun bind(value: Product, position: Int, flag: Boolean) {
        binding.rendaTiaPoster.run {
            // Uses specialImagePart if present, otherwise mainAndProductSmallPoster, and takes
            // component1() of whichever is used. If both are null the poster is null.
            val poster = if (value.specialImagePart != null) value.specialImagePart!!.component1().url.buildGatewayUrl()
                else if (value.mainAndProductSmallPoster != null) value.mainAndProductSmallPoster.component1().url.buildGatewayUrl()
                else null
            // The placeholder and the error image are the same gray shape, so a loading, missing
            // or failed poster all look the same.
            requestManager
                .load(poster)
                .placeholder(R.drawable.shape_gray_light_radius_1_0pp)
                .error(R.drawable.shape_gray_light_radius_1_0pp)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(context.resources.getDimension(R.dimen._wpp1_0).toInt())))
                .into(this)
            // Only the poster gets a click listener; the title text is not clickable.
            this.setOnClickListener(ProductClickListener(this@ProductViewHolder, value))
        }
        binding.rendaTiaTitle.run {

            this.text = run {
                // Three slots in order: season, part, duration. An empty string marks a slot to
                // skip.
                val instances = arrayOfNulls<String>(3)
                // Season 0 means there is no season, so its slot stays empty and gets no
                // separator.
                instances[0] =
                    if(value.serialSeason != 0) context.getString(R.string.product_season, "${value.serialSeason}") else ""
                instances[1] = if(value.serialPart != 0) context.getString(R.string.product_part, "${value.serialPart}") else ""
                // Durations of 60 or less show as minutes only. Longer ones split into hours and
                // minutes, for example 135 gives "2" and "15".
                instances[2] = if(value.duration <= 60) context.getString(
                        R.string.product_minute,
                        "${value.duration}"
                    ) else {
                // If formatting product_duration throws StringIndexOutOfBoundsException, the text
                // falls back to the minutes-only form.
                try {
                    context.getString(
                        R.string.product_duration,
                        "${value.duration / 60}",
                        "${value.duration % 60}"
                    )
                } catch (e: StringIndexOutOfBoundsException) {
                    e.printStackTrace()
                    context.getString(R.string.product_minute, "${value.duration}")
                }
            }
                // Joins the parts, adding a dot separator after each non-empty part but the last
                var outString = ""
                for (i in instances.indices) {
                    outString += instances[i]
                    // Trace for season 2, part 0, duration 45: the season text is followed by "  .
                    // ", the empty part adds nothing, and the duration comes last with no
                    // separator. The duration slot is never empty, so the line never ends with a
                    // separator.
                    if (i != instances.size - 1 && instances[i] != "") outString += if (instances[i + 1] == " ") "  ." else "  .  "
                }
                return@run outString


            }

        }
    }

}
