/*
 * Starts paged loading of transactions while the list scrolls. It reads visible, total and
 * first-visible counts from the list's LinearLayoutManager and the loading, last-page and page
 * values from the view model's current state.
 */
package app.profile.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.selmeno.profile.presentation.fragments.transaction.TransactionFragment
import co.selmeno.profile.presentation.state.TransactionViewState

class TransactionScrollListener(
    private val recyclerView: RecyclerView,
    private val transactionFragment: TransactionFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Counts come from the RecyclerView given to the constructor, not from the callback
        // argument, and the layout manager must be a LinearLayoutManager or the cast throws.
        val visibleItemCount = (this.recyclerView.layoutManager as LinearLayoutManager).childCount
        val totalItemCount = (this.recyclerView.layoutManager as LinearLayoutManager).itemCount
        val firstVisibleItemPosition = (this.recyclerView.layoutManager as LinearLayoutManager)
            .findFirstVisibleItemPosition()
        val value: TransactionViewState = transactionFragment.viewModel.transactionState.value
        // Loads the next page once the end of the list comes into view.
        if (!value.isLoading && !value.isLastPage
            && visibleItemCount + firstVisibleItemPosition >= totalItemCount
            && firstVisibleItemPosition >= 0
            && totalItemCount >= 10
        ) {
            // Example: with 10 items, 4 on screen and the first visible at 6, 4 + 6 ≥ 10, so the
            // stored page is fetched. A list under 10 items never pages.
            transactionFragment.viewModel.fetchTransactions(value.page)
        }
    }
}
