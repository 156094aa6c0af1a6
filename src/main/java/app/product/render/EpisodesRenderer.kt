/*
 * Applies an episodes view state to the product screen. Loading toggles a loading indicator, and
 * success rebuilds the RecyclerView's content list with episode rows for the current season. The
 * product is read from the view model's product state, and the update goes to the adapter that
 * ProductRenderer attached, so the product must have rendered first for anything to change.
 */
package app.product.render

import app.di.factory.ProfileViewHelpers
import app.loading.state.ViewStatus
import co.selmeno.product.databinding.FragmentProductBinding
import app.product.adapter.ProductContentAdapter
import app.product.controller.buildSerialRows
import app.product.controller.generateProductContentList
import app.product.controller.renderTabProduct
import app.product.actions.setLoading
import app.product.controller.setProductContentList
import co.selmeno.models.product.Product
import co.selmeno.product.data.model.list.ProductContent
import co.selmeno.product.presentation.ProductFragment
import co.selmeno.product.presentation.state.EpisodesViewState
import co.selmeno.product.presentation.state.ProductViewState

class EpisodesRenderer(private val fragment: ProductFragment) {

    fun renderEpisodes(state: EpisodesViewState) {
        when (state.viewStatus) {

            ViewStatus.LOADING -> {
                // The loading key is fixed to ACTION_SERIAL for episode loads.
                fragment.setLoading("ACTION_SERIAL", state.isLoading)
            }

            // PARSE and MESSAGE states arrive here but leave the screen unchanged.
            ViewStatus.PARSE -> {

            }

            ViewStatus.MESSAGE -> {

            }

            ViewStatus.SUCCESS -> {
                // isSingleItem is true when seasonExist is null, empty or holds one entry; three
                // entries give false.
                val currentSeason = ProductContent.Season(
                    season = state.currentSeason, isSingleItem = when {
                        state.seasonExist.isNullOrEmpty() -> {
                            true
                        }

                        else -> {
                            state.seasonExist.size <= 1
                        }
                    }
                )
                val episodes: ArrayList<Product>? = state.episodes
                val isLastPage: Boolean = state.isLastPage
                val stateProduct: ProductViewState =
                    fragment.viewModel.productState.value

                // Nothing happens while the product state has no product, and because the adapter
                // cast is nullable, a list with no adapter attached yet is skipped too.
                stateProduct.product?.let { product ->

                    val binding: FragmentProductBinding = fragment.binding

                    //tab
                    fragment.renderTabProduct(product)

                    //recycler
                    binding.recyclerView.let { view ->
                        (view.adapter as ProductContentAdapter?)?.setProductContentList(
                            fragment.generateProductContentList(
                                product = product, serials =
                                    when {
                                        // Null or empty episodes pass null as the serial rows, so
                                        // the list is built from the product alone.
                                        !episodes.isNullOrEmpty() -> {
                                            fragment.buildSerialRows(
                                                season = currentSeason,
                                                serialRows = episodes,
                                                isLastPage = isLastPage,
                                                productColor = product.mainAndProductPosterColor
                                            )
                                        }

                                        else -> {
                                            null
                                        }
                                    }
                            )
                        )

                        // Item animations are enabled after each rebuilt list.
                        ProfileViewHelpers.enableItemAnimator(view)
                    }

                }

            }

            else -> {}
        }
    }
}
