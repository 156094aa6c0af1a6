/*
 * Renders each TransactionViewState onto a TransactionFragment's binding, and is shaped as a plain
 * function so it can be used wherever a state consumer is expected. The view status picks the
 * branch. Loading toggles the refresh indicator and the spinner. Error shows the empty view only
 * when the state holds no items. Success appends the state's latest page to the adapter's own list
 * instead of replacing it.
 */
package app.account.factory

import app.loading.state.ViewStatus
import app.profile.ui.adapter.TransactionAdapter
import app.core.utils.ViewUtils
import co.selmeno.profile.presentation.fragments.transaction.TransactionFragment
import co.selmeno.profile.presentation.state.TransactionViewState

class TransactionStateRenderer(
    private val transactionFragment: TransactionFragment
) : (TransactionViewState) -> Unit {
    override fun invoke(transactionViewState: TransactionViewState) {
        when (transactionViewState.viewStatus) {
            ViewStatus.LOADING -> {
                transactionFragment.binding.apply {
                    if (transactionViewState.isLoading){
                        root.isRefreshing = true
                        ViewUtils.show(transactionLoading)
                    }
                    else {
                        root.isRefreshing = false
                        ViewUtils.hide(transactionLoading)
                    }
                }
            }

            ViewStatus.ERROR -> {
                if (transactionViewState.transactionList.isNullOrEmpty())
                    ViewUtils.show(transactionFragment.binding.transactionEmpty)
            }

            ViewStatus.SUCCESS -> {
                transactionFragment.binding.transactionList.apply {
                    (adapter as TransactionAdapter).apply {
                        val newItems = transactionViewState.transactionList!!
                        transactionList.addAll(newItems)
                        // The start index is computed after addAll, so with 20 items shown and 20
                        // new ones the list holds 40 and the insert is reported at position 20 for
                        // 20 items.
                        notifyItemRangeInserted(transactionList.size - newItems.size, newItems.size)
                    }
                }
            }

            else -> {}
        }
    }
}
