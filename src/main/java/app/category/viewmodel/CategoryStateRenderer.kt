package app.category.viewmodel

import app.loading.state.ViewStatus
import app.category.adapter.CategoryRecyclerViewAdapter
import app.view.utils.gone
import app.view.utils.visible
import app.view.utils.showErrorMessage
import co.selmeno.category.presentation.CategoryFragment
import co.selmeno.category.presentation.state.CategoryViewState

class CategoryStateRenderer(val fragment: CategoryFragment): (CategoryViewState) -> Unit {
    override fun invoke(state: CategoryViewState): Unit = with(state) {
        // The state that ends the loading is soon replaced by the answer or the error, so a
        // collector may never see it: any state not loading stops the spinner.
        if (!isLoading) fragment.binding.root.isRefreshing = false
        when (viewStatus) {
            // INITIAL starts the first fetch, and the states that follow come back through this
            // renderer.
            ViewStatus.INITIAL -> fragment.viewModel.getCategory()
            ViewStatus.LOADING -> if (isLoading) {
                // The refresh spinner and the loading view are always switched together.
                fragment.binding.root.isRefreshing = true
                fragment.binding.progressBar.visible()
            } else {
                fragment.binding.root.isRefreshing = false
                fragment.binding.progressBar.gone()
            }
            ViewStatus.ERROR -> if (message != null) {
                fragment.showErrorMessage(message)
                // Clearing the message stops the same error from being shown again on the next
                // emission.
                fragment.viewModel.setState(message = null)
            }
            ViewStatus.SUCCESS -> if (categoryList != null) {
                (fragment.binding.recyclerView.adapter as CategoryRecyclerViewAdapter).categoryDiffer.submitList(categoryList)
            }
            else -> {}
        }
    }
}
