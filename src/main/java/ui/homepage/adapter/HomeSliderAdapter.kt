/*
 * Pager adapter for the home slider in which each page is an inflated structure item showing an
 * item's title and body, a footer unless hasEkran is true, a poster and a logo loaded through
 * Glide. A page starts on a default background color. A shared holder keeps the item's own color,
 * and ColorApplyAction applies it once the poster has loaded. The logo stays invisible until
 * OverlayVisibilityAction swaps it in for the text title. The page root itself serves as the
 * pager's key object, and destroyItem cancels the page's image load and removes its view.
 */
package ui.homepage.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import app.view.utils.gone
import app.view.utils.invisible
import app.view.utils.visible
import app.home.binding.ItemStructureBinding
import app.homepage.presentation.home.rows.RowEventListener

import co.selmeno.filmgardi.R
import co.selmeno.homepage.data.model.response.model.HomeItem

import com.bumptech.glide.RequestManager

import kotlin.jvm.internal.Ref

class HomeSliderAdapter(
    val requestManager: RequestManager
) : PagerAdapter() {

    var items: List<HomeItem> = emptyList()
    var listener: RowEventListener? = null
    /**
     * Created lazily from the first container's context and reused for every later page.
     */
    lateinit var inflater: LayoutInflater

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = obj as View
        // Cancels any Glide load on the view with id image and drops its drawable before the page
        // is removed.
        view.findViewById<ImageView>(R.id.image)?.let { imageView ->
            requestManager.clear(imageView)
            imageView.setImageDrawable(null)
        }
        container.removeView(view)
    }

    override fun getCount(): Int = items.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        if (::inflater.isInitialized.not()) {
            inflater = LayoutInflater.from(container.context)
        }
        val binding = ItemStructureBinding.inflate(inflater, container, false)
        val item = items[position]


        binding.apply {
            subtitleText.visible()
            subtitleText.text = item.title
            titleText.text = item.body

            // Only a true value hides the footer; false or null shows it.
            if (item.hasEkran == true){
                footerLayout.gone()
            }
            else{
                footerLayout.visible()
            }


            footerLayout.setOnClickListener {
                listener?.onFilterSelected(item.toFilter())
            }

            contentLayout.setOnClickListener {
                listener?.onFilterSelected(item.toFilter())
            }
        }


        // Background used until the poster loads, or for good if there is no poster.
        val mainAndProductPosterColor: String = "#5a44ab"

        applyBackgroundColor(mainAndProductPosterColor, binding)

        // Holds the final color that ColorApplyAction reads when the poster finishes loading; it
        // is fully set below before any load starts.
        val colorHolder = Ref.ObjectRef<String>().apply { element = mainAndProductPosterColor }
        val color = item.mainAndProductPosterColor

        if (color.isNullOrBlank().not()) {
            colorHolder.element = color!!
        } else {
            colorHolder.element = mainAndProductPosterColor
        }

        // Ensures a leading '#', e.g. "ff0000" becomes "#ff0000".
        if (colorHolder.element.first() != '#') {
            colorHolder.element = '#' + colorHolder.element
        }

        // Without a poster URL no load starts and the page keeps the default background.
        val imageUrl = item.mainAndProductSmallPoster?.firstOrNull()?.generateUrlImage()

        imageUrl?.let { url ->

            val target = binding.imageSecond
            // Once the poster is loaded, the background takes the item's own color
            val loadedCallback = ColorApplyAction(url, this, binding, colorHolder)
            requestManager
                .asDrawable()
                .load(url)
                .listener(ImageRequestListener(loadedCallback))
                .into(target)
        }


        val homeBackgroundImageUrl = item.logoType?.firstOrNull()?.generateUrlImage()

        val loadedCallbackImageUrl = binding.iconImage
        val requestManagerImageUrl = requestManager
        val titleImageImageUrl = binding.iconImage
        val overlayView = binding.subtitleText

        homeBackgroundImageUrl?.let { url ->
            // The logo replaces the text title only after it has loaded
            binding.iconImage.invisible()
            val loadedCallbackImageUrl = OverlayVisibilityAction(loadedCallbackImageUrl, url, requestManagerImageUrl, titleImageImageUrl, overlayView)
            requestManager
                .asDrawable()
                .load(url)
                .listener(ImageRequestListener(loadedCallbackImageUrl))
                .into(binding.iconImage)
        }

        // The pager expects the page to be added here, and the same root is returned as the key
        // that isViewFromObject compares.
        container.addView(binding.root)
        return binding.root
    }

    fun applyBackgroundColor(
        color: String,
        binding: ItemStructureBinding
    ) {
        // A malformed color makes parseColor throw, which only leaves the detail background
        // unchanged; the gradient is still attempted.
        try {
            binding.detailLayout.setBackgroundColor(Color.parseColor(color))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        val gradient = GradientFactory.createDrawable(color)
        binding.imageView.setImageDrawable(gradient)
    }

    /**
     * Identity check against the root returned by instantiateItem.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    object GradientFactory {
        fun createDrawable(
            color: String, orientation:  GradientDrawable.Orientation = GradientDrawable.Orientation.BOTTOM_TOP
        ): Drawable? {
            // Example: "#5a44ab" gives stops "#5a44ab", "#805a44ab" and transparent, bottom to top
            // by default. A color that already carries an alpha byte becomes too long to parse and
            // yields null, which clears the image.
            var normalizedColor = if (color.first() == '#') color else "#$color"
            return try {
                GradientDrawable(
                    orientation,
                    intArrayOf(
                        Color.parseColor(normalizedColor),
                        Color.parseColor("#80${normalizedColor.replace("#", "")}"),
                        Color.TRANSPARENT
                    )
                ).apply {
                    cornerRadius = 0f
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                null
            }
        }
    }
}
