/*
 * Renders a product page as a mixed RecyclerView list of ProductContent.Row entries: serial
 * header, season, episode and footer rows, a details block, promotions and similar titles. The
 * rows are held in an AsyncListDiffer compared by ProductRowDiffCallback. getItemViewType turns
 * each row's RowType into an integer, and onCreateViewHolder maps that integer back to a layout
 * and a holder. onBindViewHolder then switches on RowType again and casts the row's data to what
 * that holder expects. Most holders receive the adapter itself as their callback, and it forwards
 * each event to the DetailsListener supplied by its owner.
 */
package app.product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.product.action.RowType
import app.product.binding.ActionRowBinding
import app.product.binding.ButtonProgressRowBinding
import app.product.binding.ProductDetailsBinding
import app.product.binding.ProductItemBinding
import app.product.binding.RecyclerContainerBinding
import app.product.binding.RecyclerItemBinding
import app.product.controller.createHeaderViewHolder
import app.product.controller.getSectionTitle
import app.product.diff.ProductRowDiffCallback
import app.product.viewholder.ProductDetailsViewHolder
import app.product.viewholder.ProductRowHeaderViewHolder
import app.product.viewholder.ProductSerialFooterViewHolder
import app.product.viewholder.ProductSerialSeasonViewHolder
import app.product.viewholder.ProductSerialViewHolder
import app.product.viewholder.PromotionViewHolder2
import app.product.viewholder.SimilarListViewHolder
import app.actor.listener.DetailsListener
import app.actor.listener.GalleryListener
import app.actor.listener.ProductActions
import app.actor.listener.TextListener
import co.selmeno.filmgardi.R
import co.selmeno.models.product.Product
import co.selmeno.product.data.model.details.DetailsGallery
import co.selmeno.product.data.model.integrated.Promotion
import co.selmeno.product.data.model.list.ProductContent
import co.selmeno.product.data.model.related.Related
import com.bumptech.glide.RequestManager

/**
 * Implementing ProductActions, TextListener and GalleryListener lets holders report events here
 * without holding the DetailsListener.
 */
class ProductContentAdapter (private val listener : DetailsListener, val requestManager : RequestManager)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ProductActions, TextListener, GalleryListener {

    /**
     * Must be assigned before any DETAILS row is bound; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var product : Product
    /**
     * Submitting a list here, directly or through productContentDiffer, computes the diff in the
     * background and then notifies this adapter.
     */
    val contentDiffer : AsyncListDiffer<ProductContent.Row> = AsyncListDiffer(this, ProductRowDiffCallback)
    val productContentDiffer get() = contentDiffer
    override fun getItemCount() = contentDiffer.currentList.size

    // Header-like rows (0, 4, 6, 8) all use the holder built by createHeaderViewHolder
    override fun getItemViewType(position: Int): Int {
        // Each number returned here must match a branch in onCreateViewHolder, or the wrong holder
        // type reaches onBindViewHolder's casts.
        return when(contentDiffer.currentList[position].type){
            RowType.SERIALS_HEADER -> 0
            RowType.SERIALS_SEASON -> 1
            RowType.SERIALS -> 2
            RowType.SERIALS_FOOTER -> 3

            RowType.DETAILS_HEADER -> 4
            RowType.DETAILS -> 5
            RowType.SIMILAR_HEADER -> 8
            RowType.SIMILAR -> 9
            RowType.PROMOTION_HEADER -> 6
            RowType.PROMOTION -> 7

            else -> 10
        }
    }

    override fun onBindViewHolder(holder : RecyclerView.ViewHolder, position : Int) {
            // Casts both the holder and the row's data to the classes each branch expects; data
            // that does not match its RowType fails with ClassCastException at bind time.
            when(contentDiffer.currentList[position].type){

            // The four header types share one holder, which shows a title looked up from the row
            // type together with the row's own color.
            RowType.SERIALS_HEADER,
            RowType.DETAILS_HEADER,
            RowType.SIMILAR_HEADER,
            RowType.PROMOTION_HEADER -> (holder as ProductRowHeaderViewHolder).renderRowHeader(
                Pair(
                    getSectionTitle(holder.binding.root.context, contentDiffer.currentList[position].type),
                    contentDiffer.currentList[position].color))

            RowType.SERIALS_SEASON -> (holder as ProductSerialSeasonViewHolder).renderSeason(
                    (contentDiffer.currentList[position].data as ProductContent.Season))

            RowType.SERIALS -> (holder as ProductSerialViewHolder).renderProduct(
                    (contentDiffer.currentList[position].data as Product))

            // The footer state comes from two row fields: data, which must be a Boolean, and
            // isLoading.
            RowType.SERIALS_FOOTER -> (holder as ProductSerialFooterViewHolder).updateFooter(
                (contentDiffer.currentList[position].data as Boolean), contentDiffer.currentList[position].isLoading)

            // Details come from the product property rather than the row data; the flag is true
            // when the list has fewer than six rows, so 5 rows gives true and 6 gives false.
            RowType.DETAILS -> (holder as ProductDetailsViewHolder).bind(
                Pair(
                    product, contentDiffer.currentList.size < 6), position)

            RowType.PROMOTION -> (holder as PromotionViewHolder2).bind(
                (contentDiffer.currentList[position].data as Promotion), position)

            // The cast is unchecked for the element type, so a wrong element type only fails when
            // the holder reads an item.
            RowType.SIMILAR -> (holder as SimilarListViewHolder).bind(
                (contentDiffer.currentList[position].data as ArrayList<Related>), position)

            else -> Unit
            }
    }

    /**
     * Content holders inflate their row layout with attachToRoot false, because RecyclerView
     * attaches the view itself.
     */
    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : RecyclerView.ViewHolder {
        return  when(viewType){
            0 -> createHeaderViewHolder(parent)

            1 -> ProductSerialSeasonViewHolder(
                        ProductItemBinding.bind(LayoutInflater.from(parent.context)
                            .inflate(R.layout.product_serial_season_row_item, parent, false)),
                        this)

            2 ->        ProductSerialViewHolder(
                        ActionRowBinding.bind(LayoutInflater.from(parent.context)
                            .inflate(R.layout.product_serial_row_item, parent, false)),
                        requestManager,
                        this)

            3 ->        ProductSerialFooterViewHolder(
                        ButtonProgressRowBinding.bind(LayoutInflater.from(parent.context)
                            .inflate(R.layout.product_serial_footer_row_item, parent, false)),
                        this)

            4 -> createHeaderViewHolder(parent)

            5 ->        ProductDetailsViewHolder(
                        ProductDetailsBinding.bind(LayoutInflater.from(parent.context)
                            .inflate(R.layout.product_details_parent_row_item, parent, false)),
                        requestManager,
                        this)

            6 -> createHeaderViewHolder(parent)

            7 ->        PromotionViewHolder2(
                        RecyclerContainerBinding.bind(LayoutInflater.from(parent.context)
                            .inflate(R.layout.product_promotion_parent_row_item, parent, false)),
                        requestManager,
                        this)

            8 -> createHeaderViewHolder(parent)
            9 -> SimilarListViewHolder(
                        RecyclerItemBinding.bind(LayoutInflater.from(parent.context)
                            .inflate(R.layout.product_similar_parent_row_item, parent, false)),
                        requestManager,
                        this)

            else -> throw IllegalStateException("")
        }
    }

    /**
     * The callbacks below only forward to the DetailsListener; onSearch and onTextChanged both end
     * in onTitleChanged.
     */
    override fun onPlay(product : Product) {
        listener.onProductPlay(product)
    }
    override fun onDetails(product : Product) {
        listener.onProductDetails(product)
    }

    /**
     * Passes the gallery list and the index through unchanged.
     */
    override fun onImagesLoaded(galleryList : List<DetailsGallery.Gallery>, position : Int){
        listener.onGalleryOpened(galleryList, position)
    }

    override fun onImageSelected(position : Int) {
        listener.onEpisodeSelected(position)
    }

    override fun onRefresh() {
        listener.onBackPressed()
    }
    override fun onSearch(alias : String) {
        listener.onTitleChanged(alias)
    }
    override fun onReset() {
        listener.onClose()
    }


    override fun onTextChanged(alias : String) {
        listener.onTitleChanged(alias)
    }

    override fun onGalleryClosed() {
        listener.onRetry()
    }
}
