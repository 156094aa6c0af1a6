/*
 * Clears the grid and asks the fragment to reload the favourite list when the user pulls to
 * refresh.
 */
package app.favourite.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.GridRefreshBinding
import app.core.profile.ui.extensions.refreshFavouriteList
import co.selmeno.profile.presentation.fragments.favourite.FavouriteFragment

class FavouriteRefreshListener(
    private val router: GridRefreshBinding,
    private val fragment: FavouriteFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Detaching the adapter first leaves the grid empty until a new adapter is attached.
        router.listView.adapter = null
        fragment.refreshFavouriteList()
    }
}
