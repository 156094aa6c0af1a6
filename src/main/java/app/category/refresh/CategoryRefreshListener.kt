/*
 * On swipe-to-refresh, clears the category list by submitting null to the adapter's differ. It
 * then asks the fragment's view model to load again from the INITIAL status, with both trailing
 * arguments null.
 */
package app.category.refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.category.adapter.CategoryRecyclerViewAdapter
import app.category.binding.CategoryListBinding
import app.loading.state.ViewStatus
import co.selmeno.category.presentation.CategoryFragment

internal class CategoryRefreshListener(
    private val binding: CategoryListBinding,
    private val fragment: CategoryFragment,
): SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        (binding.categoryList.adapter as CategoryRecyclerViewAdapter).categoryDiffer.submitList(null)
        fragment.viewModel.load(false, ViewStatus.INITIAL, null, null)
    }
}
