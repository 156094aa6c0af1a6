/*
 * On swipe-to-refresh, hides the header and resets the view model's product, episodes and related
 * states to INITIAL. It then detaches both lists' adapters, and only after that calls the
 * fragment's handleAliasNavigation.
 */
package app.product.actions

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.view.utils.gone
import app.loading.state.ViewStatus
import app.product.binding.MainScreenBinding
import co.selmeno.product.presentation.ProductFragment
import java.util.ArrayList

class ProductRefreshListener(
    private val binding: MainScreenBinding,
    private val fragment: ProductFragment
) : SwipeRefreshLayout.OnRefreshListener {

    // override
    override fun onRefresh() {
        // drop to initial state.
        binding.productHeaderView.gone()
        fragment.viewModel.run {
            setProductState(false, ViewStatus.INITIAL, null, null, null)
            setEpisodesState(false, false, 0, 1, null, null, ViewStatus.INITIAL, null)
            setRelatedState(false, ViewStatus.INITIAL, ArrayList(), null)
        }
        // With the tab adapter null, ProductScrollListener skips tab syncing until a new adapter
        // is set.
        binding.productTab.adapter = null
        binding.productContent.adapter = null
        fragment.handleAliasNavigation()
    }
}
