package app.category.viewmodel

import app.loading.state.ViewStatus
import app.category.adapter.CategoryAdapter
import app.modules.utils.hide
import app.modules.utils.show
import app.modules.utils.showMessage
import co.selmeno.category.presentation.CategoryFragment
import co.selmeno.category.presentation.state.CategoryViewState

class CategoryStateRenderer(val fragment: CategoryFragment): (CategoryViewState) -> Unit {
    override fun invoke(state: CategoryViewState): Unit = with(state) {
        // The state that ends the loading is soon replaced by the answer or the error, so a
        // collector may never see it: any state not loading stops the spinner and hides the
        // loading view (the two are switched together).
        if (!isLoading) {
            fragment.binding.root.isRefreshing = false
            fragment.binding.categoryLoading.hide()
        }
        when (viewStatus) {
            // INITIAL starts the first fetch, and the states that follow come back through this
            // renderer.
            ViewStatus.INITIAL -> fragment.viewModel.getCategory()
            ViewStatus.LOADING -> if (isLoading) {
                // The refresh spinner and the loading view are always switched together.
                fragment.binding.root.isRefreshing = true
                fragment.binding.categoryLoading.show()
            } else {
                fragment.binding.root.isRefreshing = false
                fragment.binding.categoryLoading.hide()
            }
            ViewStatus.ERROR -> if (message != null) {
                fragment.showMessage(message)
                // Clearing the message stops the same error from being shown again on the next
                // emission.
                fragment.viewModel.setState(message = null)
            }
            ViewStatus.SUCCESS -> if (categoryList != null) {
                (fragment.binding.recyclerView.adapter as CategoryAdapter).differ.submitList(categoryList)
            }
            else -> {}
        }
    }
}
