/*
 * Maps each ContinueWatchViewState onto the fragment by branching on viewStatus. LOADING only
 * toggles the progress bar, ERROR and a null or empty SUCCESS list show the empty rendering, and a
 * non-empty SUCCESS list gets a new three-column grid and adapter. Any other status leaves the
 * views as they are.
 */
package app.auth.factory

import androidx.recyclerview.widget.RecyclerView
import app.loading.state.ViewStatus
import app.profile.ui.adapter.ContinueWatchAdapter
import app.core.profile.ui.extensions.renderContinueWatchEmpty
import app.core.view.hide
import app.core.view.show
import co.selmeno.profile.presentation.fragments.continuewatch.ContinueWatchFragment
import co.selmeno.profile.presentation.functionality.fragment.RTLGridLayoutManager
import co.selmeno.profile.presentation.state.ContinueWatchViewState

// Renders each emitted view state onto the fragment's views.
class ContinueWatchStateRenderer(
    private val fragment: ContinueWatchFragment
) : (ContinueWatchViewState) -> Unit {
    override fun invoke(state: ContinueWatchViewState) {
        when (state.viewStatus) {
            ViewStatus.LOADING -> {
                // The progress bar follows isLoading, so a LOADING state with isLoading false
                // hides it.
                if (state.isLoading) fragment.binding.progressBar.show()
                else fragment.binding.progressBar.hide()
            }

            ViewStatus.ERROR -> fragment.renderContinueWatchEmpty()

            ViewStatus.SUCCESS -> {
                if (state.continueWatchList.isNullOrEmpty()) {
                    fragment.renderContinueWatchEmpty()
                } else {
                    fragment.binding.listView.apply {
                        // Both the layout manager and the adapter are rebuilt on every non-empty
                        // SUCCESS state, so each emission replaces the whole list instead of
                        // updating it.
                        layoutManager =
                            RTLGridLayoutManager(
                                fragment.requireContext(), 3, RecyclerView.VERTICAL, false
                            )
                        adapter = ContinueWatchAdapter(
                            fragment.requestManager, state.continueWatchList, fragment
                        )
                        show()
                    }
                }
            }

            else -> Unit
        }
    }
}
