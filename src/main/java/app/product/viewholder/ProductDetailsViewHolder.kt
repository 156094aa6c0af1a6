/*
 * Fills a product details card from a Pair of a Product and a multi-row flag. It builds a
 * horizontal gallery of teasers and images, sets the card's top margin, and fills the body text.
 * It then fills a run of label/value rows. Each of those rows is shown with fresh text when its
 * factor is non-null and hidden otherwise, so a recycled holder does not keep a previous product's
 * rows. Each bind creates new layout managers and adapters for the gallery and cast lists, and
 * both adapters share the held RequestManager and GalleryListener.
 */
package app.product.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.actor.listener.GalleryListener
import app.product.adapter.CastsAdapter
import app.product.adapter.GalleryAdapter
import app.product.binding.ProductDetailsBinding
import app.product.controller.buildSerialTitle
import app.product.controller.foreign
import app.product.controller.getTagNames
import app.product.controller.joinItems
import app.product.display.DisplayType
import app.ui.adapter.BindingViewHolder
import app.ui.util.dimen
import app.ui.util.hide
import app.ui.util.show
import co.selmeno.filmgardi.R
import co.selmeno.models.product.Product
import co.selmeno.product.data.model.details.DetailsGallery
import co.selmeno.recyclerview.layoutmanager.RTLLinearLayoutManager
import com.bumptech.glide.RequestManager

/**
 * This class is responsible to show [Product]'s details
 * */
class ProductDetailsViewHolder(
    val binding: ProductDetailsBinding,
    val requestManager: RequestManager,
    val listener: GalleryListener
) : BindingViewHolder<Any>(binding.root) {

    override fun bind(item: Any, position: Int, isFirst: Boolean) {
        // The item must be a Pair holding a Product first and a Boolean second; the casts below
        // throw on any other shape.
        val (value, extra) = item as Pair<*, *>
        val product = value as Product
        val isMultiRow = extra as Boolean
        with(product) {
            // gallery
            if (teaser.isNullOrEmpty() && gallery.isNullOrEmpty()) {
                hide(binding.productDetailsTitle)
                hide(binding.productDetailsGallery)
            } else {
                show(binding.productDetailsTitle)
                show(binding.productDetailsGallery)
                binding.productDetailsGallery.run {
                    // A fresh layout manager and adapter are attached on every bind, so the old
                    // adapter of a recycled holder is replaced rather than updated.
                    layoutManager = RTLLinearLayoutManager(
                        context, RecyclerView.HORIZONTAL, false
                    )
                    val galleryAdapter = GalleryAdapter(requestManager, listener)
                    val galleryList = mutableListOf<DetailsGallery.Gallery>()
                    // Images are added first and teasers are then inserted at their own index,
                    // which puts them in front in order. For example, gallery [a, b] and teasers
                    // [t0, t1] give [t0, a, b] and then [t0, t1, a, b]. Each teaser's preview is
                    // read from the current first entry, so t1 copies t0's preview, which is a,
                    // and every teaser ends up with a's URL. With an empty gallery, every teaser's
                    // preview is the empty string.
                    gallery?.forEach { galleryList.add(DetailsGallery.Gallery(it.url, displayType = DisplayType.IMAGE)) }
                    // teasers go in front, reusing the first gallery image as their preview
                    teaser?.forEachIndexed { index, teaserImages ->
                        galleryList.add(
                            index, DetailsGallery.Gallery(imageUrl = if (galleryList.isNotEmpty()) galleryList.first().imageUrl else "",
                                trailerUrl = teaserImages.url, displayType = DisplayType.TEASER))
                    }
                    galleryAdapter.submit(galleryList)
                    this.adapter = galleryAdapter
                }
            }
            binding.root.apply {
                // The root's layoutParams are cast to RecyclerView.LayoutParams, so this holder
                // only works when its view sits in a RecyclerView.
                val params = layoutParams as RecyclerView.LayoutParams
                val top = when {
                    // This reads the title visibility set just above, so it must run after the
                    // gallery block. When the condition is false, the margin is reset to 0, which
                    // clears a margin left by an earlier bind.
                    isMultiRow && binding.productDetailsTitle.isVisible -> dimen<Number>(R.dimen._wpp2_0, context.resources).toInt()
                    else -> 0
                }
                params.setMargins(0, top, 0, 0)
                layoutParams = params
            }

            // details
            binding.productDetailsBody.run {
                // The body text is always set and shown, even when it is null or empty.
                text = body
                show(this)
            }
            factors.genre?.let {
                show(binding.productDetailsGenreTitle)
                show(binding.productDetailsGenre)
                binding.productDetailsGenre.text = joinItems(*it.getTagNames())
            } ?: run {
                hide(binding.productDetailsGenreTitle)
                hide(binding.productDetailsGenre)
            }
            factors.country?.let {
                show(binding.productDetailsCountryTitle)
                show(binding.productDetailsCountry)
                binding.productDetailsCountry.text = joinItems(*it.getTagNames())
            } ?: run {
                hide(binding.productDetailsCountryTitle)
                hide(binding.productDetailsCountry)
            }
            factors.language?.let {
                show(binding.productDetailsSoundTitle)
                show(binding.productDetailsSound)
                binding.productDetailsSound.text = joinItems(*it.getTagNames())
            } ?: run {
                hide(binding.productDetailsSoundTitle)
                hide(binding.productDetailsSound)
            }
            // When foreign is non-empty, the gregorian year tags are used; otherwise the solar
            // ones are. If the chosen side is null, the year row is hidden.
            val yearTags =
                if (!foreign.isNullOrEmpty()) productionYear.gregorian else productionYear.solar
            yearTags?.let {
                show(binding.productDetailsYearTitle)
                show(binding.productDetailsYear)
                // The year row is the only one joined with withComma = true.
                binding.productDetailsYear.text = joinItems(*it.getTagNames(), withComma = true)
            } ?: run {
                hide(binding.productDetailsYearTitle)
                hide(binding.productDetailsYear)
            }

            // casts
            factors.cast?.let {
                show(binding.productFacesTitle)
                show(binding.productDetailsFaces)
                binding.productFacesTitle.text = binding.productFacesTitle.run {
                    // A serial's cast title comes from buildSerialTitle with the title and
                    // serialData. A film's cast title formats the product title into a string
                    // resource. In both cases voiceActorAgainstActor selects the voice-cast
                    // resource over the regular cast one.
                    if (isSerial) context.buildSerialTitle(
                        title, serialData,
                        if (voiceActorAgainstActor) R.string.product_voice_casts_serial else R.string.product_casts_serial
                    ) else context.getString(
                        if (voiceActorAgainstActor) R.string.product_voice_casts_film else R.string.product_casts_film,
                        this@with.title
                    )
                }
                binding.productDetailsFaces.run {
                    layoutManager = RTLLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    val castsAdapter = CastsAdapter(requestManager, listener)
                    // The cast factor list is handed straight to the new CastsAdapter.
                    castsAdapter.submit(it)
                    adapter = castsAdapter
                }
            } ?: run {
                hide(binding.productFacesTitle)
                hide(binding.productDetailsFaces)
            }

            // factors
            binding.productFactor.text = binding.productFactor.run {
                // The factor header is always set and never hidden, whether or not any crew row
                // below is shown.
                if (isSerial) context.buildSerialTitle(title, serialData, R.string.product_factor_serial)
                else context.getString(R.string.product_factor_film, this@with.title)
            }

            // The director, writer, composer, cameraman and producer rows each pair a title view
            // with a value view and show or hide both together.
            factors.director?.let {
                show(binding.productDetailsDirectorTitle)
                show(binding.productDetailsDirector)
                binding.productDetailsDirector.text = joinItems(*it.getTagNames())
            } ?: run {
                hide(binding.productDetailsDirectorTitle)
                hide(binding.productDetailsDirector)
            }
            factors.writer?.let {
                show(binding.productDetailsWriteTitle)
                show(binding.productDetailsWriter)
                binding.productDetailsWriter.text = joinItems(*it.getTagNames())
            } ?: run {
                hide(binding.productDetailsWriteTitle)
                hide(binding.productDetailsWriter)
            }
            factors.composer?.let {
                show(binding.productDetailsComposerTitle)
                show(binding.productDetailsComposer)
                binding.productDetailsComposer.text = joinItems(*it.getTagNames())
            } ?: run {
                hide(binding.productDetailsComposerTitle)
                hide(binding.productDetailsComposer)
            }
            factors.cameraman?.let {
                show(binding.productDetailsDirectorPhotographyTitle)
                show(binding.productDetailsDirectorPhotography)
                binding.productDetailsDirectorPhotography.text = joinItems(*it.getTagNames())
            } ?: run {
                hide(binding.productDetailsDirectorPhotographyTitle)
                hide(binding.productDetailsDirectorPhotography)
            }
            factors.producer?.let {
                show(binding.productDetailsProducerTitle)
                show(binding.productDetailsProducer)
                binding.productDetailsProducer.text = joinItems(*it.getTagNames())
            } ?: run {
                hide(binding.productDetailsProducerTitle)
                hide(binding.productDetailsProducer)
            }
        }
    }
}
