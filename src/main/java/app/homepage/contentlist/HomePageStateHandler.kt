/*
 * Applies each home page view state to the structure page fragment. On SUCCESS it hides the
 * progress dialog. Only when homeBody is present does it show that body and call
 * updateStructurePageStateWithDefaults with no back-button setter. On ERROR it offers retry when
 * shouldShowRetry allows and then shows the message; other statuses are ignored.
 */
package app.homepage.contentlist

import app.homepage.shouldShowRetry
import co.selmeno.homepage.presentation.homePage.StructurePageFragment
import co.selmeno.homepage.presentation.homePage.state.HomePageViewState
import co.selmeno.homepage.presentation.homePage.state.ViewStatus

class HomePageStateHandler(
    private val fragment: StructurePageFragment,
) : (HomePageViewState) -> Unit {

    override fun invoke(state: HomePageViewState) {
        when (state.viewStatus) {
            ViewStatus.SUCCESS -> {
                val dialog = fragment.progressDialog
                dialog?.hide()
                if (state.homeBody != null) {
                    fragment.showHomeBody(state.homeBody)
                    fragment.viewModel().updateStructurePageStateWithDefaults(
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
