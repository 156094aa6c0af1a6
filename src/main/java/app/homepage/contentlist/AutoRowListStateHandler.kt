/*
 * Applies each auto-row view state to the structure page fragment. On SUCCESS it hides the
 * progress dialog. Only when a row list exists does it pass the list's second part to setFilters,
 * set the title and call updateInternalLinkStateWithDefaults. On ERROR it offers retry when
 * shouldShowRetry allows, then shows the message.
 */
package app.homepage.contentlist

import app.homepage.shouldShowRetry
import co.selmeno.homepage.presentation.homePage.StructurePageFragment
import co.selmeno.homepage.presentation.homePage.state.HomePageAutoRowViewState
import co.selmeno.homepage.presentation.homePage.state.ViewStatus

class AutoRowListStateHandler(
    private val fragment: StructurePageFragment,
) : (HomePageAutoRowViewState) -> Unit {

    override fun invoke(state: HomePageAutoRowViewState) {
        when (state.viewStatus) {
            ViewStatus.SUCCESS -> {
                val dialog = fragment.progressDialog
                dialog?.hide()
                if (state.homePageAutoRowList != null) {
                    fragment.setFilters(state.homePageAutoRowList?.second)
                    // getOrNull(0) gives a null title for an empty name list instead of throwing.
                    fragment.setTitle(state.name?.getOrNull(0))
                    fragment.viewModel().updateInternalLinkStateWithDefaults(
                        navigationBackButtonSetter = null
                    )
                }
            }
            ViewStatus.ERROR -> {
                if (shouldShowRetry(null)) {
                    val dialog = fragment.progressDialog
                    dialog?.showRetry(true)
                }
                fragment.showError(state.message)
            }
            else -> {}
        }
    }
}
