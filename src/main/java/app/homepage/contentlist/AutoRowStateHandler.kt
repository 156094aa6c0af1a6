/*
 * Handles auto-row view states like the internal-link handler, except that on SUCCESS it calls
 * updateAutoRowStateWithDefaults and passes the state's name along. Errors offer retry when
 * shouldShowRetry allows and then show the message; other statuses do nothing.
 */
package app.homepage.contentlist

import app.homepage.shouldShowRetry
import co.selmeno.homepage.presentation.homePage.StructurePageFragment
import co.selmeno.homepage.presentation.homePage.state.HomePageAutoRowViewState
import co.selmeno.homepage.presentation.homePage.state.ViewStatus

class AutoRowStateHandler(
    private val fragment: StructurePageFragment,
) : (HomePageAutoRowViewState) -> Unit {
    override fun invoke(p1: HomePageAutoRowViewState) {
        when (p1.viewStatus) {
            ViewStatus.SUCCESS -> {
                val dialog = fragment.progressDialog
                dialog?.hide()
                // Filters, title and the view model update are all skipped when the row list is
                // null, though the dialog has already been hidden.
                if (p1.homePageAutoRowList != null) {
                    fragment.setFilters(p1.homePageAutoRowList?.second)
                    fragment.setTitle(p1.name?.getOrNull(0))
                    fragment.viewModel().updateAutoRowStateWithDefaults(
                        navigationBackButtonSetter = null,
                        name = p1.name
                    )
                }
            }
            ViewStatus.ERROR -> {
                if (shouldShowRetry(null)) {
                    val dialog = fragment.progressDialog
                    dialog?.showRetry(true)
                }
                fragment.showError(p1.message)
            }
            else -> {}
        }
    }
}
