/*
 * On pull-to-refresh, sets skipNextLoading first, then reopens the link retry dialog for the
 * pending link and shows the loading state.
 */
package app.homepage.contentlist

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import co.selmeno.homepage.presentation.homePage.StructurePageFragment

class SwipeRefreshListener(
    private val fragment: StructurePageFragment,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.skipNextLoading.set(true)
        fragment.showLinkRetryDialog(fragment.pendingLink)
        fragment.showLoadingState()
    }
}
