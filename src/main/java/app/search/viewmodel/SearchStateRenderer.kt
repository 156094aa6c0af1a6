/*
 * Renders SearchViewState onto a SearchFragment. LOADING passes the current action and both
 * loading flags to setLoadingState. SUCCESS submits a copied result list to the
 * SearchContentAdapter, or shows the empty state when the list is null. ERROR shows the message
 * once.
 */
package app.search.viewmodel

import app.loading.state.ViewStatus
import app.search.listeners.setDescriptionVisibility
import app.search.listeners.setLoadingState
import app.search.listeners.showEmptyState
import app.view.utils.showErrorMessage
import co.selmeno.search.presentation.SearchFragment
import co.selmeno.search.presentation.state.Search.SearchViewState
import search.filter.adapter.SearchContentAdapter

internal class SearchStateRenderer(private val fragment: SearchFragment) : ((SearchViewState) -> Unit) {
    override fun invoke(searchViewState: SearchViewState) {
        when (searchViewState.viewStatus) {
            ViewStatus.LOADING -> {
                setLoadingState(
                    fragment,
                    searchViewState.currentAction,
                    searchViewState.isLoading, searchViewState.isLoadingPagination
                )
            }
            ViewStatus.SUCCESS -> {
                try {
                    val searchList = searchViewState.searchList
                    if (searchList != null) {
                        val adapter = fragment.binding.recyclerView.adapter as? SearchContentAdapter
                        // Items are submitted as copies, so the adapter never holds the same
                        // instances as the view state.
                        adapter?.sourceList?.submitList(searchList.map {
                            it.copy()
                        })
                        fragment.setDescriptionVisibility(false)
                    } else {
                        showEmptyState(fragment)
                    }
                } catch (ex: IllegalStateException) {
                    ex.printStackTrace()
                }
            }
            ViewStatus.ERROR -> {
                val message = searchViewState.message
                if (message != null) {
                    fragment.showErrorMessage(message)
                    // Clearing the message after showing it stops the same error from appearing
                    // again when the state is re-emitted with ERROR.
                    fragment.viewModel.updateSearchState(message = null)
                }
            }
            else -> Unit
        }
    }
}
