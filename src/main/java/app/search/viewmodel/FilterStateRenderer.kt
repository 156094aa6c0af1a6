/*
 * Renders FilterViewState updates onto a SearchFragment. LOADING toggles the loading indicator
 * under the ACTION_GET_CONFIG key, and SUCCESS gives the received genres, plus the genre of the
 * last search, to the results list's FilterListAdapter; other statuses are ignored.
 */
package app.search.viewmodel

import app.loading.state.ViewStatus
import app.search.listeners.setLoadingState
import co.selmeno.search.presentation.SearchFragment
import co.selmeno.search.presentation.state.FilterViewState
import search.filter.adapter.FilterListAdapter

internal class FilterStateRenderer(private val searchViewModel: SearchViewModel, private val fragment: SearchFragment) : ((FilterViewState) -> Unit) {
    override fun invoke(filterViewState: FilterViewState) {
        when (filterViewState.viewStatus) {
            ViewStatus.LOADING -> fragment.setLoadingState("ACTION_GET_CONFIG", filterViewState.isLoading, hasLoadingMore = false)
            ViewStatus.SUCCESS -> {
                val filter = filterViewState.genre

                if (filter != null) {
                    val selectedGenre = searchViewModel.searchState.value.lastSearch.genre

                    // An IllegalStateException from reading the binding or filling the adapter is
                    // printed and dropped, so this update is skipped rather than crashing.
                    try {
                        val adapter = fragment.binding.resultsList.adapter as? FilterListAdapter
                        adapter?.generateFilterList(filter, selectedGenre)
                    } catch (ex: IllegalStateException) {
                        ex.printStackTrace()
                    }
                }
            }
            else -> Unit
        }
    }
}
