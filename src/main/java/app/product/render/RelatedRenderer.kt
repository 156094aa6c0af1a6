/*
 * Applies a related-content view state by rebuilding the product content list on success and
 * ignores every other status. It reads the current product and episodes states from the fragment's
 * view model rather than taking them as arguments, and rerenders the tabs. It then passes episode
 * rows built from the episodes state, so the rebuilt list keeps the rows for the current season.
 * The update goes to the adapter ProductRenderer attached.
 */
package app.product.render

import app.di.factory.ProfileViewHelpers
import app.loading.state.ViewStatus
import co.selmeno.product.databinding.FragmentProductBinding
import app.product.adapter.ProductContentAdapter
import app.product.controller.buildSerialRows
import app.product.controller.generateProductContentList
import app.product.controller.renderTabProduct
import app.product.controller.setProductContentList
import co.selmeno.product.data.model.list.ProductContent
import co.selmeno.product.presentation.ProductFragment
import co.selmeno.product.presentation.state.EpisodesViewState
import co.selmeno.product.presentation.state.ProductViewState
import co.selmeno.product.presentation.state.RelatedViewState

class RelatedRenderer(private val fragment: ProductFragment) {

    fun renderRelated(state: RelatedViewState) {
        when (state.viewStatus) {

            // LOADING, PARSE and MESSAGE arrive here but change nothing.
            ViewStatus.LOADING -> {

            }

            ViewStatus.PARSE -> {

            }

            ViewStatus.MESSAGE -> {

            }

            ViewStatus.SUCCESS -> {
                val stateProduct: ProductViewState =
                    fragment.viewModel.productState.value
                // No product in the product state means no update; the episodes state is read as
                // it stands at this moment and may still hold no episodes.
                stateProduct.product?.let { product ->
                    val episodeState: EpisodesViewState =
                        fragment.viewModel.episodesState.value
                    val binding: FragmentProductBinding = fragment.binding

                    //tab
                    fragment.renderTabProduct(product)

                    //recycler
                    binding.recyclerView.let { view ->
                        (view.adapter as ProductContentAdapter?)?.setProductContentList(
                            fragment.generateProductContentList(
                                product = product, serials =
                                    when {
                                        // Without episodes the serial rows are null; otherwise the
                                        // season counts as single when seasonExist is null, empty
                                        // or has one entry, so two entries give false.
                                        !episodeState.episodes.isNullOrEmpty() -> {
                                            fragment.buildSerialRows(
                                                season = ProductContent.Season(
                                                    season = episodeState.currentSeason,
                                                    isSingleItem = when {
                                                        episodeState.seasonExist.isNullOrEmpty() -> {
                                                            true
                                                        }

                                                        else -> {
                                                            episodeState.seasonExist.size <= 1
                                                        }
                                                    }
                                                ), serialRows = episodeState.episodes,
                                                isLastPage = episodeState.isLastPage,
                                                productColor = product.mainAndProductPosterColor
                                            )
                                        }

                                        else -> {
                                            null
                                        }
                                    }
                            )
                        )

                        // Item animations are enabled after each rebuilt list, as in
                        // EpisodesRenderer.
                        ProfileViewHelpers.enableItemAnimator(view)
                    }
                }
            }

            else -> {}
        }
    }
}
