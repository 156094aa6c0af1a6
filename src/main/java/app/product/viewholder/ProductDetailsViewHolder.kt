package app.product.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.actor.listener.GalleryListener
import app.product.adapter.CastsAdapter
import app.product.adapter.GalleryAdapter
import app.product.binding.ProductDetailsBinding
import app.product.controller.buildSerialTitle
import app.product.controller.getTagNames
import app.product.controller.joinItems
import app.product.display.DisplayType
import app.ui.adapter.BindingViewHolder
import app.view.utils.dpToPx
import app.view.utils.getDimension
import app.view.utils.gone
import app.view.utils.visible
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
        // The item must be a Pair of the Product and a Boolean multi-row flag. Any other shape
        // throws a cast exception.
        val (value, extra) = item as Pair<*, *>
        val product = value as Product
        val isMultiRow = extra as Boolean
        with(product) {
            // gallery
            if (teaser.isNullOrEmpty() && gallery.isNullOrEmpty()) {
                binding.productDetailsTitle.gone()
                binding.productDetailsGallery.gone()
            } else {
                binding.productDetailsGallery.run {
                    layoutManager = RTLLinearLayoutManager(
                        context, RecyclerView.HORIZONTAL, false
                    )
                    val galleryAdapter = GalleryAdapter(requestManager, listener)
                    val galleryList = mutableListOf<DetailsGallery.Gallery>()
                    // Gallery images go in first so the teaser loop below can take its preview
                    // from the first image.
                    gallery?.forEach { galleryList.add(DetailsGallery.Gallery(it.url, type = DisplayType.IMAGE)) }
                    // teasers go in front, reusing the first gallery image as their preview
                    teaser?.forEachIndexed { index, teaserImages ->
                        galleryList.add(
                            index, DetailsGallery.Gallery(imageUrl = if (galleryList.isNotEmpty()) galleryList.first().imageUrl else "",
                                teaserUrl = teaserImages.url, type = DisplayType.TEASER))
                    }
                    // Example: gallery [g1, g2] and teasers [t1, t2] give [t1, t2, g1, g2], with
                    // both teasers previewing g1. With no gallery, every teaser preview is an
                    // empty string.
                    galleryAdapter.galleryDiffer.submitList(galleryList)
                    this.adapter = galleryAdapter
                }
            }
            binding.root.apply {
                val params = layoutParams as RecyclerView.LayoutParams
                // This reads the title's visibility, so it must run after the gallery check above,
                // which hides the title when there is neither teaser nor gallery. The else branch
                // writes 0 so a margin set by an earlier bind of this holder does not stay.
                val top = when {
                    isMultiRow && binding.productDetailsTitle.isVisible -> dpToPx(getDimension(R.dimen._wpp2_0, context.resources) as Number).toInt()
                    else -> 0
                }
                params.setMargins(0, top, 0, 0)
                layoutParams = params
            }

            // details
            binding.productDetailsBody.run {
                text = body
                visible()
            }
            // Every factor below follows one rule. A null list hides both the label and its value,
            // and otherwise the tag names are joined into the value.
            factors.genre?.let {
                binding.productDetailsGenre.text = joinItems(getTagNames(it))
            } ?: run {
                binding.productDetailsGenreTitle.gone()
                binding.productDetailsGenre.gone()
            }
            factors.country?.let {
                binding.productDetailsCountry.text = joinItems(getTagNames(it))
            } ?: run {
                binding.productDetailsCountryTitle.gone()
                binding.productDetailsCountry.gone()
            }
            factors.language?.let {
                binding.productDetailsSound.text = joinItems(getTagNames(it))
            } ?: run {
                binding.productDetailsSoundTitle.gone()
                binding.productDetailsSound.gone()
            }
            val yearTags =
                if (!Foreign.isNullOrEmpty()) productionYear.gregorian else productionYear.solar
            yearTags?.let {
                // Only the year line is joined with commas.
                binding.productDetailsYear.text = joinItems(getTagNames(it), condition = true)
            } ?: run {
                binding.productDetailsYearTitle.gone()
                binding.productDetailsYear.gone()
            }

            // casts
            factors.cast?.let {
                binding.productFacesTitle.text = binding.productFacesTitle.run {
                    if (isSerial) buildSerialTitle(
                        context, title, serialData,
                        if (voiceActorAgainstActor) R.string.product_voice_casts_serial else R.string.product_casts_serial
                    ) else context.getString(
                        if (voiceActorAgainstActor) R.string.product_voice_casts_film else R.string.product_casts_film,
                        this@with.title
                    )
                }
                binding.productDetailsFaces.run {
                    layoutManager = RTLLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    // Casts share the gallery's listener.
                    val castsAdapter = CastsAdapter(requestManager, listener)
                    castsAdapter.castsDiffer.submitList(it)
                    adapter = castsAdapter
                }
            } ?: run {
                binding.productFacesTitle.gone()
                binding.productDetailsFaces.gone()
            }

            // factors
            binding.productFactor.text = binding.productFactor.run {
                // Same serial and film split as the cast title, with no voice variant.
                if (isSerial) buildSerialTitle(context, title, serialData, R.string.product_factor_serial)
                else context.getString(R.string.product_factor_film, this@with.title)
            }

            factors.director?.let {
                binding.productDetailsDirector.text = joinItems(getTagNames(it))
            } ?: run {
                binding.productDetailsDirectorTitle.gone()
                binding.productDetailsDirector.gone()
            }
            factors.writer?.let {
                binding.productDetailsWriter.text = joinItems(getTagNames(it))
            } ?: run {
                binding.productDetailsWriteTitle.gone()
                binding.productDetailsWriter.gone()
            }
            factors.composer?.let {
                binding.productDetailsComposer.text = joinItems(getTagNames(it))
            } ?: run {
                binding.productDetailsComposerTitle.gone()
                binding.productDetailsComposer.gone()
            }
            factors.cameraman?.let {
                binding.productDetailsDirectorPhotography.text = joinItems(getTagNames(it))
            } ?: run {
                binding.productDetailsDirectorPhotographyTitle.gone()
                binding.productDetailsDirectorPhotography.gone()
            }
            factors.producer?.let {
                binding.productDetailsProducer.text = joinItems(getTagNames(it))
            } ?: run {
                binding.productDetailsProducerTitle.gone()
                binding.productDetailsProducer.gone()
            }
        }
    }
}
