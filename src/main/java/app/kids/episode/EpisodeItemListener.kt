/*
 * Row listener for the episode grid that forwards item clicks to the enclosing list holder's
 * listener as a filter selection; row clicks and filter callbacks do nothing here.
 */
package app.kids.episode

import app.homepage.presentation.home.rows.RowEventListener
import app.kids.adapter2.KidsEpisodeAdapter
import co.selmeno.homepage.data.model.response.model.HomePageRow
import co.selmeno.homepage.data.model.response.model.filter.Filter

class EpisodeItemListener(
    private val adapter: KidsEpisodeAdapter,
    private val holder: EpisodeListViewHolder,
    position: Int,
) : RowEventListener {

    override fun onRowClick(item: HomePageRow) {

    }

    /**
     * item is an adapter position, and getItem maps it to the entry passed on; if the holder's
     * listener is null, the click is dropped.
     */
    override fun onItemClick(item: Int) {
        holder.listener?.onFilterSelected(adapter.getItem(item))
    }

    override fun onFilterSelected(item: Filter) {}
}
