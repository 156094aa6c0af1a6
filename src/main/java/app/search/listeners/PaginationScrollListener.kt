/*
 * Pages search results as the user scrolls. A drag sets the shared isSearchEnabled flag. Reaching
 * the list end then clears the flag and asks the view model for the next page, using the last
 * search's parameters. The flag lets only one request go out per drag. Each scroll also switches
 * the fragment's outer scrolling on or off.
 */
package app.search.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.selmeno.search.presentation.SearchFragment

class PaginationScrollListener(val fragment: SearchFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // A drag by the user allows the next page to be loaded
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            isSearchEnabled = true
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The cast throws if the list uses a different layout manager type.
        val layoutManager = (recyclerView.layoutManager as LinearLayoutManager)

        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val totalItemCount = layoutManager.itemCount
        val visibleItemCount = layoutManager.childCount

        // Load the next page once the end of the list is visible
        if (isSearchEnabled && firstVisibleItem + visibleItemCount == totalItemCount) {
            // Cleared at once, so further scroll callbacks do not fire again before the next drag;
            // e.g. first 30 plus 10 visible equals 40 items, which requests once.
            isSearchEnabled = false
            val state = fragment.viewModel.searchState.value
            // On the last page nothing is sent, yet the flag stays false until another drag.
            if (!state.isLastPage) {
                // All filter values come from lastSearch, so the next page keeps the same query;
                // only the page comes from the state itself.
                fragment.viewModel.searchByParameters(
                    "ACTION_SEARCH_BY_PARAMETERS_CONTINUE",
                    state.lastSearch.text,
                    state.lastSearch.genre,
                    state.lastSearch.country,
                    state.lastSearch.ageStart,
                    state.lastSearch.ageEnd,
                    state.lastSearch.yearStart,
                    state.lastSearch.yearEnd,
                    state.lastSearch.dooble,
                    state.lastSearch.lastOffset,
                    state.lastSearch.order,
                    state.page,
                    20
                )
            }
        }

        // The collapsing layout only scrolls while the list itself can scroll
        when {
            // Neither direction scrollable means the content fits on screen, so outer scrolling is
            // turned off.
            !recyclerView.canScrollVertically(1) && !recyclerView.canScrollVertically(-1) -> setScrollEnabled(fragment, false)
            else -> setScrollEnabled(fragment, true)
        }
    }
}
