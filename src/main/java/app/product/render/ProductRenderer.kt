/*
 * Turns a product view state into the product screen: loading forwards the action key to the
 * fragment, errors show the message, and success fills the collapsing header and installs a fresh
 * list. On success it clears the root view's refreshing flag and loads poster images through the
 * fragment's request manager. It then builds the text lines with joinItems, tints the header from
 * the product's poster color and sets the divider margin. Last, it attaches a new
 * ProductContentAdapter with no episode rows. The episodes and related renderers later update that
 * adapter in place, so this pass must run before they can change the list.
 */
package app.product.render

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.CollapsingToolbarLayout
import app.di.factory.ProfileViewHelpers
import androidx.core.content.ContextCompat
import app.loading.state.ViewStatus
import app.product.actions.loading
import co.selmeno.product.databinding.FragmentProductBinding
import app.product.adapter.ProductContentAdapter
import app.product.controller.formatDuration
import app.product.controller.generateProductContentList
import app.product.controller.getSerialPartText
import app.product.controller.getSerialSeasonText
import app.product.controller.joinItems
import app.product.controller.parseColorOrDefault
import app.product.controller.renderController
import app.product.controller.renderTabProduct
import app.product.controller.setProductContentList
import app.product.controller.showErrorMessage
import app.core.util.ViewUtils
import app.view.utils.buildGatewayUrl
import app.view.utils.gone
import app.view.utils.gradientDrawable
import app.view.utils.visible
import co.selmeno.filmgardi.R
import co.selmeno.product.presentation.ProductFragment
import co.selmeno.product.presentation.state.ProductViewState

class ProductRenderer(private val fragment: ProductFragment) {

    /**
     * actions carries the loading key at index 0; the LOADING branch casts it to String, so an
     * empty list or a non-string first item throws there.
     */
    fun render(actions: ArrayList<Any?>, state: ProductViewState) {
        when (state.viewStatus) {

            ViewStatus.LOADING -> {
                fragment.loading(actions[0] as String, state.isLoading)
            }

            ViewStatus.PARSE -> {

            }

            ViewStatus.ERROR -> {
                fragment.showErrorMessage(state.message)
            }

            ViewStatus.SUCCESS -> {
                val product = state.product
                // A success state without a product leaves the screen as it is.
                if (product != null) {
                    val binding: FragmentProductBinding = fragment.binding

                    binding.root.let { swipe ->
                        swipe.isRefreshing = false
                    }

                    //metric
                    val spacerMetric: Int =
                        ViewUtils.dp(ViewUtils.dimen(R.dimen._wpp17_1, fragment.resources)).toInt()
                    // The divider's top margin below is the sum of both metrics, each a dimension
                    // resource passed through ViewUtils.dp and truncated to Int.
                    val spacerMetric2: Int =
                        ViewUtils.dp(ViewUtils.dimen(R.dimen._wpp100_0, fragment.resources))
                            .toInt()

                    //object
                    val requestManager = fragment.requestManager

                    //view
                    binding.backdropView.let { view ->
                        requestManager.load(
                            (
                                if (product.mainAndProductSmallPoster != null) {
                                    // When the small poster list is null, an empty string goes
                                    // through buildGatewayUrl instead; otherwise the first
                                    // poster's URL is used.
                                    product.mainAndProductSmallPoster.first().url
                                } else {
                                    ""
                                }
                            ).buildGatewayUrl()
                        ).into(view)

                    }

                    // With a logo type, only its first entry is loaded and the view's visibility
                    // is not touched; without one, the logo view is hidden.
                    product.logoType?.let { logoType ->
                        binding.productHeaderLogoType.let { view ->
                            requestManager.load(
                                logoType.first().url.buildGatewayUrl()
                            ).into(view)
                        }
                    } ?: run {
                        binding.productHeaderLogoType.let { view ->
                            view.gone()
                        }
                    }

                    binding.productHeaderTitle.let { view ->
                        view.text = product.title
                    }

                    binding.productBackTitle.let { view ->
                        view.text = product.title
                    }
                    // The header tint runs top to bottom from transparent to the parsed poster
                    // color, with the extra true argument that the scrim below does not pass.
                    binding.productHeaderViewColor.let { view ->
                        view.background = gradientDrawable(
                            Color.TRANSPARENT,
                            parseColorOrDefault(
                                fragment.requireActivity(),
                                product.mainAndProductPosterColor,
                                true
                            ),
                            GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    }
                    // The collapsed toolbar's scrim uses the same poster color.
                    binding.collapsingToolbar.let { view ->
                        view.setContentScrimColor(
                            parseColorOrDefault(
                                fragment.requireActivity(),
                                product.mainAndProductPosterColor
                            )
                        )
                    }
                    // The details line joins the type label, season text, part text and formatted
                    // duration.
                    binding.productHeaderDetailsPartOne.let { view ->
                        view.text = joinItems(
                            arrayOf(
                                when {
                                    product.isSerial -> {
                                        fragment.getString(R.string.product_serial)
                                    }

                                    else -> {
                                        fragment.getString(R.string.product_movie)
                                    }
                                },
                                when (product.serialData?.serialSeason) {
                                    //season
                                    0 -> {
                                        ""
                                    }

                                    else -> {
                                        // Season 0 yields an empty entry; a null serialData makes
                                        // the subject null rather than 0, so that case also
                                        // reaches getSerialSeasonText, with null data.
                                        getSerialSeasonText(
                                            fragment.requireActivity(),
                                            product.serialData
                                        )
                                    }
                                },
                                when (product.serialData?.serialPart) {
                                    //episode
                                    0 -> {
                                        ""
                                    }

                                    else -> {
                                        // Same rule for the part number: 0 blanks it, and anything
                                        // else, null included, goes to getSerialPartText.
                                        getSerialPartText(
                                            fragment.requireActivity(),
                                            product.serialData
                                        )
                                    }
                                },
                                formatDuration(fragment.requireActivity(), product.duration)
                            )
                        )
                    }
                    // Foreign productions show the first Gregorian year and others the first solar
                    // year, when present.
                    binding.errorLabel.let { view ->
                        view.text = joinItems(
                            arrayOf(
                                //year
                                run {
                                    if (!product.Foreign.isNullOrEmpty()) {
                                        // A missing Gregorian entry yields an empty string, as
                                        // does a missing solar list below.
                                        product.productionYear.gregorian.firstOrNull()?.name ?: ""
                                    } else {
                                        if (!product.productionYear.solar.isNullOrEmpty()) {
                                            product.productionYear.solar.first().name
                                        } else {
                                            ""
                                        }
                                    }
                                },
                                //dubbed
                                run {
                                    // Only the first dubbed entry's name is shown.
                                    if (!product.dubbed.isNullOrEmpty()) {
                                        product.dubbed.first().name
                                    } else {
                                        ""
                                    }
                                },
                                " "
                            ), true
                        )
                        // The age badge goes in the left slot: under 7, 7 to 11, 12 to 17, and 18
                        // up each get their own icon, so age 13 picks ic_age_twelve_5_5pp.
                        view.setCompoundDrawablesWithIntrinsicBounds(
                            product.ageClassification.let { item ->
                                when {
                                    item < 7 -> {
                                        ContextCompat.getDrawable(
                                            fragment.requireActivity(),
                                            R.drawable.ic_age_three_5_5pp
                                        )
                                    }

                                    item >= 7 && item < 12 -> {
                                        ContextCompat.getDrawable(
                                            fragment.requireActivity(),
                                            R.drawable.ic_age_seven_5_5pp
                                        )
                                    }

                                    item >= 12 && item < 18 -> {
                                        ContextCompat.getDrawable(
                                            fragment.requireActivity(),
                                            R.drawable.ic_age_twelve_5_5pp
                                        )
                                    }

                                    item >= 18 -> {
                                        ContextCompat.getDrawable(
                                            fragment.requireActivity(),
                                            R.drawable.ic_age_eighteen_5_5pp
                                        )
                                    }

                                    else -> {
                                        null
                                    }
                                }
                            },
                            null,
                            null,
                            null
                        )
                    }
                    binding.dividerView.let { view ->
                        val frameLayout: FrameLayout.LayoutParams =
                            (view.layoutParams as CollapsingToolbarLayout.LayoutParams).apply {
                                // The params are cast to the collapsing toolbar's type and
                                // assigned back after setMargins so the new top margin is applied.
                                setMargins(
                                    0,
                                    spacerMetric + spacerMetric2,
                                    0,
                                    0
                                )
                            }
                        view.layoutParams = frameLayout
                    }
                    // The header is made visible only after its content is filled.
                    binding.productHeaderView.visible()

                    //action
                    fragment.renderController(product)

                    //tab
                    fragment.renderTabProduct(product)

                    //recycler
                    binding.recyclerView.let { view ->
                        view.layoutManager = LinearLayoutManager(
                            fragment.requireActivity(),
                            RecyclerView.VERTICAL,
                            false
                        )
                        // Each success creates a new layout manager and adapter whose serials
                        // argument is null; EpisodesRenderer and RelatedRenderer add episode rows
                        // to this adapter later.
                        view.adapter =
                            ProductContentAdapter(fragment, requestManager).apply {
                                setProductContentList(
                                    fragment.generateProductContentList(
                                        product, null
                                    )
                                )
                            }

                        ProfileViewHelpers.enableItemAnimator(view)
                        // The fragment's content scroll listener is added on each successful
                        // render.
                        view.addOnScrollListener(fragment.productContentScrollListener)
                    }
                }
            }

            else -> {}
        }
    }

}
