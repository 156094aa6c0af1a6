/*
 * Scroll listener that starts loading the next page when a row list nears its end. It must also be
 * a RowPagingListener, because onScrolled casts itself to reach the fragment's paging flags. When
 * the fragment's loadingInProgress flag is set, the last-page flag comes from the current
 * view-state flow and the next page goes through a retry dialog. Otherwise it comes from the
 * fragment and the next page is loaded directly.
 */
package app.home.paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.homepage.contentlist.LoadMoreInvoker
import app.homepage.contentlist.ProgressDialogSetter
import app.homepage.contentlist.RowPagingListener
import app.homepage.showRetryDialog
import co.selmeno.homepage.presentation.homePage.state.BaseViewState
import kotlinx.coroutines.flow.StateFlow

abstract class PagingScrollListener(val layoutManager: LinearLayoutManager, val visibleThreshold: Int) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        val visibleItemCount: Int = layoutManager.childCount
        val totalItemCount: Int = layoutManager.itemCount
        val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()

        val f = (this as RowPagingListener).fragment
        // With loadingInProgress set, it goes on only when canLoadMore is false; without it, only
        // when no load is running.
        if(if(f.loadingInProgress) !f.canLoadMore else !f.isLoading)
            {
                val isLastPage =
                    if(f.loadingInProgress) ((f.viewStateFlowProvider?.invoke() as StateFlow<*>?)?.value as BaseViewState?)?.isLastPage ?: false
                    else f.isLastPage

                // load the next page once the end of the list is reached
                if (!isLastPage && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount - 1 && firstVisibleItemPosition >= 0 && totalItemCount >= visibleThreshold) {

                    System.out.println("testPaging loading more")

                    if (f.loadingInProgress) {

                        // The dialog gets the fragment's context, view lifecycle and current
                        // progressDialog, along with a setter that stores a new dialog and an
                        // invoker that retries the page load.
                        showRetryDialog(
                            f.requireContext(),
                            f.viewLifecycleOwner,
                            f.progressDialog, ProgressDialogSetter(f), LoadMoreInvoker(
                                f
                            )
                        )

                    } else

                    f.loadStructurePage()

                }
            }
    }

}
