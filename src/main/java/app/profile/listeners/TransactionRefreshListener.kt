/*
 * Handles pull-to-refresh on the transaction screen by working directly on the fragment's list
 * binding, its adapter and its view model.
 */
package app.profile.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.profile.ui.adapter.TransactionAdapter
import co.selmeno.profile.presentation.fragments.transaction.TransactionFragment

class TransactionRefreshListener(private val fragment: TransactionFragment) :
    SwipeRefreshLayout.OnRefreshListener {

    // Resets paging, empties the list and reloads the first page.
    override fun onRefresh() {
        with(fragment) {
            binding.transactionList.also {
                viewModel.updateState(isLastPage = false, page = 1)
                (it.adapter as TransactionAdapter).run {
                    // The size is read before clear(), because afterwards it would be 0 and
                    // notifyItemRangeRemoved(0, 0) would report no removal.
                    val removedCount = transactionList.size
                    transactionList.clear()
                    notifyItemRangeRemoved(0, removedCount)
                }
                viewModel.fetchTransactions(1)
            }
        }
    }
}
