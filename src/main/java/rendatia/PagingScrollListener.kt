/*
 * Requests the next episode page when the episode list is scrolled to its end, unless a load is
 * running or the last page was reached.
 */
package rendatia

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PagingScrollListener(
    val recyclerView: RecyclerView,
    val dialog: MaximumDialog<*>
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Reads the list passed to the constructor rather than the callback parameter; its layout
        // manager must be a LinearLayoutManager or the cast throws.
        val visibleItemCount = (this.recyclerView.layoutManager as LinearLayoutManager).childCount
        val totalItemCount = (this.recyclerView.layoutManager as LinearLayoutManager).itemCount
        // Example: 12 items with 4 visible from position 8 gives 4 + 8 = 12 ≥ 12, so the page at
        // currentPage is requested.
        val firstVisibleItemPosition =
            (this.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

        // Loads the next page once the end of a list of at least ten items is reached
        if (!dialog.isLoading && !dialog.isLastPage &&
            visibleItemCount + firstVisibleItemPosition >= totalItemCount &&
            firstVisibleItemPosition >= 0 &&
            totalItemCount >= 10
        ) {
            // With no current season, nothing is loaded.
            dialog.rendaTiaData.currentSeason?.let {
                dialog.loadEpisodes(
                    dialog.rendaTiaData.alias,
                    it,
                    dialog.currentPage
                )
            }
        }
    }
}
