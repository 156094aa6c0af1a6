/*
 * Keeps the product screen's tab strip in step with the content list as it scrolls. On a vertical
 * move it selects a tab in one of two ways. With exactly two tabs and isDownloadRunning set, it
 * picks the first or last tab by direction; otherwise it maps each visible row's view holder type
 * to a header type. Calls with a dy of zero, which RecyclerView also makes after layout passes,
 * only track the list's scroll extent to set isDownloadRunning. No tab changes are made while the
 * fragment's isSmoothScrolling flag is true.
 */
package app.product.actions

import androidx.recyclerview.widget.RecyclerView
import app.product.controller.changeTabPerViewType
import app.product.action.HeaderType
import app.product.adapter.TabAdapter
import app.product.viewholder.CastViewHolder
import app.product.viewholder.GalleryViewHolder
import app.product.viewholder.ProductDetailsViewHolder
import app.product.viewholder.ProductSerialFooterViewHolder
import app.product.viewholder.ProductSerialSeasonViewHolder
import app.product.viewholder.ProductSerialViewHolder
import app.product.viewholder.PromotionViewHolder2
import app.product.viewholder.SimilarListViewHolder
import co.selmeno.product.presentation.ProductFragment

class ProductScrollListener(
    private val fragment: ProductFragment
) : RecyclerView.OnScrollListener() {

    // overrides
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy != 0) {
            // change tab layout item.
            val recyclerViewAdapter =
                fragment.binding.productTab.adapter
            if (recyclerViewAdapter != null) {
                val itemCount: Int =
                    recyclerViewAdapter.itemCount
                // Any other tab count, or isDownloadRunning still false, falls through to the
                // per-row mapping below.
                if (itemCount == 2 && fragment.isDownloadRunning) {
                    val productTab =
                        fragment.binding.productTab
                    // ScrollFlagResetTask is what clears isSmoothScrolling, which lets tab
                    // selection resume.
                    if (!fragment.isSmoothScrolling) {
                        // select the last or the first tab by scroll direction.
                        (productTab.adapter as? TabAdapter)?.run {
                            // A positive dy moves toward the end of the list, so dy = 12 selects
                            // the type of tabs.last() and dy = -12 that of tabs.first().
                            if (dy > 0) {
                                changeTabPerViewType(
                                    this,
                                    tabs.last().type
                                )
                            } else {
                                changeTabPerViewType(
                                    this,
                                    tabs.first().type
                                )
                            }
                        }
                    }
                } else {
                    val productTab =
                        fragment.binding.productTab
                    if (!fragment.isSmoothScrolling) {
                        (productTab.adapter as? TabAdapter)?.run {
                            // Each attached child is visited in child index order, and each match
                            // makes its own changeTabPerViewType call, so when several sections
                            // are visible the later children are handled last. Holders of unlisted
                            // types are ignored.
                            for (
                            i in 0 until recyclerView.childCount
                            ) {
                                val child =
                                    recyclerView
                                        .getChildAt(i)
                                val viewHolder =
                                    recyclerView
                                        .getChildViewHolder(child)
                                when (viewHolder) {
                                    is ProductSerialSeasonViewHolder -> {
                                        changeTabPerViewType(this, HeaderType.SERIALS_HEADER)
                                    }
                                    is ProductSerialViewHolder -> {
                                        changeTabPerViewType(this, HeaderType.SERIALS_HEADER)
                                    }
                                    is ProductSerialFooterViewHolder ->  {
                                        changeTabPerViewType(this, HeaderType.SERIALS_HEADER)
                                    }
                                    is ProductDetailsViewHolder -> {
                                        changeTabPerViewType(this, HeaderType.DETAILS_HEADER)
                                    }
                                    is GalleryViewHolder -> {
                                        changeTabPerViewType(this, HeaderType.DETAILS_HEADER)
                                    }
                                    is CastViewHolder -> {
                                        changeTabPerViewType(this, HeaderType.DETAILS_HEADER)
                                    }
                                    is PromotionViewHolder2 -> {
                                        changeTabPerViewType(this, HeaderType.SIMILAR_HEADER)
                                    }
                                    is SimilarListViewHolder -> {
                                        changeTabPerViewType(this, HeaderType.SIMILAR_HEADER)
                                    }
                                }
                            }
                        }
                    }

                }
            }
        } else {
            // remember the first scroll extent and flag any later change.
            if (
                fragment.itemCounter == 0 &&
                fragment.itemCounter != recyclerView.computeVerticalScrollExtent()
            ) {
                // The condition reduces to nothing stored yet and a non-zero extent. For example,
                // a first extent of 1800 is stored, while an extent of 0 leaves itemCounter at 0
                // for the next call.
                fragment.itemCounter = recyclerView.computeVerticalScrollExtent()
            }
            // Any later extent that differs from the stored one, e.g. 1650 against 1800, sets
            // isDownloadRunning. Nothing here sets it back to false, so from then on two-tab lists
            // use the direction rule.
            if (fragment.itemCounter != recyclerView.computeVerticalScrollExtent()) {
                fragment.isDownloadRunning = true
            }
        }
    }

}
