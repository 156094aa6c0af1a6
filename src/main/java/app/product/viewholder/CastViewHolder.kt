/*
 * Binds a tag to a row that shows a round-cropped avatar and the tag's name, and routes taps on
 * the row to a TagClickListener built from this holder and the tag.
 */
package app.product.viewholder

import app.actor.listener.IndexListener
import app.product.binding.ImageTextRowBinding
import app.product.clicklisteners.TagClickListener
import app.ui.adapter.BindingViewHolder
import app.util.toImageUrl
import co.selmeno.filmgardi.R
import co.selmeno.models.tag.Tag
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions

class CastViewHolder(
    val binding: ImageTextRowBinding,
    val requestManager: RequestManager,
    val listener: IndexListener
) : BindingViewHolder<Tag>(binding.root) {

    override fun bind(
        value: Tag,
        position: Int,
        partial: Boolean
    ) {

        binding.render(value)

    }

    fun ImageTextRowBinding.render(
        tag: Tag
    ) {

        // Only the first avatar is used; a null or empty avatar list passes null on, and the gray
        // human icon covers both loading and failure.
        val imageUrl = (if (!tag.avatar.isNullOrEmpty()) tag.avatar.first().url else null).toImageUrl()
        requestManager
            .load(imageUrl)
            .placeholder(R.drawable.ic_human_gray_19_5pp)
            .error(R.drawable.ic_human_gray_19_5pp)
            .apply(RequestOptions.circleCropTransform())
            .into(imageView)

        productDetailsCastTitle.text = tag.name
        root.setOnClickListener(TagClickListener(this@CastViewHolder, tag))
    }
}
