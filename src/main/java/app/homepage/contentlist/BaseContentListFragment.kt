/*
 * Base for dialog fragments that lay out filters as grid rows in a HomeRowAdapter and drive paged
 * loading. setFilters first tops up the adapter's last grid row, then hands the rest to
 * addRowItems. addRowItems uses getPage2 to split them into rows of spanCount and appends them on
 * the main dispatcher. setupViewStateFlow stores the flow provider and a load-more action that
 * LoadMoreInvoker runs later. canLoadMore is turned off once a batch is appended or an empty list
 * arrives.
 */
package app.homepage.contentlist

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import co.selmeno.filmgardi.R
import co.selmeno.homepage.data.model.response.model.HomePageRow
import co.selmeno.homepage.data.model.response.model.filter.Filter
import co.selmeno.homepage.presentation.homePage.state.BaseViewState

import app.base.ui.BaseDialogFragment
import app.home.items.row.HomePageRowHolder
import app.homepage.getScreenWidth
import app.homepage.presentation.home.rows.HomeRowAdapter
import app.homepage.showRetryDialog
import app.view.utils.getDimension
import lib.retry.core.helper.RetryHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Shows filters as grid rows of HomePageRowHolder.spanCount items each, filling the last grid row
 * before adding new ones.
 */
abstract class BaseContentListFragment<ViewModel>(
    @LayoutRes res: Int,
    fullScreen: Boolean = false,
) : BaseDialogFragment<ViewModel>(res, fullScreen) {
    /**
     * Set to true by the block that setupViewStateFlow hands to showRetryDialog.
     */
    var loadingInProgress = false
    /**
     * Handlers use it to hide the dialog or show retry; it is replaced through the setter passed
     * to showRetryDialog, and ProgressDialogSetter does the same.
     */
    var progressDialog: RetryHelper? = null
    var viewStateFlowProvider: (() -> Flow<BaseViewState>)? = null
    /**
     * Wrapped load-more callback that sets canLoadMore back to true before loading;
     * LoadMoreInvoker calls it, and while it is null nothing happens.
     */
    var loadMoreAction: (() -> Unit)? = null
    /**
     * Cleared when setFilters gets a null or empty list and after each batch of rows is appended;
     * set again by setupViewStateFlow and by every loadMoreAction call.
     */
    var canLoadMore = true

    abstract  val recyclerView:RecyclerView
    abstract val adapter:HomeRowAdapter
    abstract fun refreshRows()
    companion object {
        private const val DEFAULT_INDEX = 0

        // Cuts filterList into consecutive pages of spanCount and makes one grid row per page, so
        // 10 filters with spanCount 4 give rows of 4, 4 and 2. The loop stops at the first empty
        // page, so an empty list or a spanCount of 0 adds no rows. The append, the refresh and the
        // canLoadMore reset are posted together on the main dispatcher.
        private fun BaseContentListFragment<*>.addRowItems(filterList: List<Filter>) {
            val spanCount = HomePageRowHolder.spanCount
            var currentIndex = DEFAULT_INDEX
            var pageItems = getPage2(filterList, currentIndex, spanCount)
            val newRowList = mutableListOf<HomePageRow>()

            while (pageItems.isNotEmpty()) {
                newRowList += HomePageRow(
                    type = "normal_custom",
                    autoFilterList = pageItems.toMutableList(),
                    showGridList = true
                )
                currentIndex++
                pageItems = getPage2(filterList, currentIndex, HomePageRowHolder.spanCount)
            }

            CoroutineScope(Dispatchers.Main).launch {
                adapter.appendRows(newRowList)
                refreshRows()
                canLoadMore = false
            }
        }

    }

    fun setFilters(list: List<Filter>?) {
        if (list.isNullOrEmpty()) {
            canLoadMore = false
            return
        }

        // The span count is recomputed on every call as screen width divided by item width with
        // integer division, e.g. 1080 / 300 = 3, and is shared through HomePageRowHolder.
        val itemWidth = getDimension(R.dimen.product_width, requireContext().resources).toInt()
        HomePageRowHolder.spanCount = getScreenWidth(requireContext()) / itemWidth

        // This is -1 when the adapter is empty, which skips the top-up below; the holder is looked
        // up before the work is launched.
        val lastIndex = adapter.itemCount - 1
        // Null when the last row is off screen or is not a HomePageRowHolder; the data is then
        // still topped up, but no inserted-range notice is sent.
        val holder = recyclerView.findViewHolderForAdapterPosition(lastIndex) as? HomePageRowHolder

        // Main.immediate runs this at once when already on the main thread, so the top-up happens
        // before setFilters returns.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            val lastRow = if (lastIndex >= 0) adapter.getItem(lastIndex) else null
            if (lastRow?.showGridList == true) {
                // A missing filter list counts as spanCount + 1, so it never looks short and all
                // new filters go into fresh rows.
                val existingSize = lastRow.autoFilterList?.size ?: (HomePageRowHolder.spanCount + 1)
                val neededItems = HomePageRowHolder.spanCount - existingSize

                // Example: with spanCount 4, a last row holding 1 filter and 10 new filters, 3 go
                // into the last row and the remaining 7 become rows of 4 and 3.
                if (existingSize < HomePageRowHolder.spanCount) {
                    val couldBeAdded = getPage2(list, DEFAULT_INDEX, neededItems)
                    (lastRow.autoFilterList as? MutableList<Filter>)?.addAll(couldBeAdded)

                    // Tells the last row's inner adapter that the added filters occupy positions
                    // from existingSize on.
                    CoroutineScope(Dispatchers.Main.immediate).launch {
                        holder?.adapter?.notifyItemRangeInserted(existingSize, couldBeAdded.size)
                    }

                    // Starts after the filters taken for the last row.
                    val remainingItems = list.subList(couldBeAdded.size, list.size)
                    addRowItems(remainingItems)
                } else {
                    addRowItems(list)
                }
            } else {
                addRowItems(list)
            }
        }
    }

    /**
     * Returns the index-th slice of pageSize items, with the end clamped to list.size; a start
     * past the end gives an empty list. For 7 items and pageSize 3, index 2 gives items 6 to 7 and
     * index 3 starts at 9, giving empty. The slice is a subList view, which addRowItems copies
     * with toMutableList before storing it in a row.
     */
    private fun getPage2(list: List<Filter>, index: Int, pageSize: Int): List<Filter> {
        val pageStart=index * pageSize
        val pageEnd = (pageStart + pageSize).takeIf { it < list.size } ?: list.size
        return if (pageStart <= pageEnd) list.subList(pageStart, pageEnd) else emptyList()
    }
    /** The same, as the structure page calls it through its view model. */
    fun <T : BaseViewState> ViewModel.setupViewStateFlow(viewStateFlow: () -> Flow<T>, loadMore: () -> Unit) =
        this@BaseContentListFragment.setupViewStateFlow(viewStateFlow, loadMore)

    /**
     * Wires loading through showRetryDialog by passing the current progressDialog, a setter that
     * replaces it, and a block. The block enables loading, stores the flow provider and wraps
     * loadMore so that each call re-enables canLoadMore first.
     */
    open fun <T : BaseViewState> setupViewStateFlow(
        viewStateFlow: () -> Flow<T>,
        loadMore: () -> Unit
    ) {
        showRetryDialog(
            requireContext(),
            viewLifecycleOwner,
            progressDialog,
            { progressDialog = it },
            {
                loadingInProgress = true
                canLoadMore = true
                viewStateFlowProvider = viewStateFlow
                loadMoreAction = {
                    canLoadMore = true
                    loadMore()
                }
                // The first page is requested right away through the stored wrapper, so
                // canLoadMore is true during that load too.
                loadMoreAction?.invoke()
            }
        )
    }
    override fun onDetach() {
        super.onDetach()
    }
}
