/*
 * Click handler for a search result that passes the result's alias to the listener held by its
 * view holder.
 */
package app.modules.search.filter.action.click

import android.view.View
import app.search.filter.holder.SearchViewHolder
import co.selmeno.search.data.model.response.search.Search

class SearchClickListener(
    val holder: SearchViewHolder,
    val search: Search
): View.OnClickListener {
    override fun onClick(view: View) {
        holder.listener.onSearchClick(search.alias)
    }
}
