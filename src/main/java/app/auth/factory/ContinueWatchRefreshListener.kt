/*
 * Clears the list view and asks the fragment to reload the continue-watch list when the user pulls
 * to refresh.
 */
package app.auth.factory

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.RefreshListBinding
import app.core.profile.ui.extensions.refreshContinueWatchList
import co.selmeno.profile.presentation.fragments.continuewatch.ContinueWatchFragment

class ContinueWatchRefreshListener(
    private val router: RefreshListBinding,
    private val fragment: ContinueWatchFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Detaching the adapter first leaves the list empty until a new adapter is attached.
        router.listView.adapter = null
        fragment.refreshContinueWatchList()
    }
}
