/*
 * Maps each FavouriteViewState onto the fragment by branching on viewStatus. LOADING toggles the
 * progress bar from isLoading, and ERROR or a null or empty SUCCESS list show the empty rendering.
 * A non-empty SUCCESS list gets a fresh three-column grid and adapter. Other statuses are ignored.
 */
package app.favourite.ui

import androidx.recyclerview.widget.RecyclerView
import app.loading.state.ViewStatus
import app.profile.ui.adapter.FavouriteAdapter
import app.core.profile.ui.extensions.renderFavouriteEmpty
import app.core.view.hide
import app.core.view.show
import co.selmeno.profile.presentation.fragments.favourite.FavouriteFragment
import co.selmeno.profile.presentation.functionality.fragment.RTLGridLayoutManager
import co.selmeno.profile.presentation.state.FavouriteViewState

// Renders each emitted view state onto the fragment's views.
class FavouriteStateRenderer(
    private val fragment: FavouriteFragment
) : (FavouriteViewState) -> Unit {
    override fun invoke(state: FavouriteViewState) {
        when (state.viewStatus) {
            ViewStatus.LOADING -> {
                // With isLoading false under LOADING, the progress bar is hidden.
                if (state.isLoading) fragment.binding.progressBar.show()
                else fragment.binding.progressBar.hide()
            }

            ViewStatus.ERROR -> fragment.renderFavouriteEmpty()

            ViewStatus.SUCCESS -> {
                if (state.favouriteList.isNullOrEmpty()) {
                    fragment.renderFavouriteEmpty()
                } else {
                    fragment.binding.listView.apply {
                        // A new layout manager and adapter are built on each non-empty SUCCESS
                        // state, replacing the previous list entirely.
                        layoutManager =
                            RTLGridLayoutManager(fragment.requireContext(),
                                3, RecyclerView.VERTICAL, false)
                        adapter =
                            FavouriteAdapter(fragment.requestManager, state.favouriteList, fragment)
                        show()
                    }
                }
            }

            else -> Unit
        }
    }
}
