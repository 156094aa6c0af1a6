package app.homepage.contentlist

import app.homepage.alwaysValid
import co.selmeno.homepage.presentation.homePage.StructurePageFragment
import co.selmeno.homepage.presentation.homePage.state.HomePageViewState
import app.loading.state.ViewStatus

class HomePageStateHandler(
    private val fragment: StructurePageFragment,
) : (HomePageViewState) -> Unit {

    override fun invoke(state: HomePageViewState) {
        when (state.viewStatus) {
            // The dialog is hidden on any success; the body and state update only when homeBody is
            // present.
            ViewStatus.SUCCESS -> {
                val dialog = fragment.progressDialog
                dialog?.hide()
                if (state.homeBody != null) {
                    fragment.handleHomeBody(state.homeBody)
                    fragment.homePageViewModel.setStructurePageState(
                        response = null
                    )
                }
            }
            ViewStatus.ERROR -> {
                // The error message is shown whether or not retry is offered.
                if (alwaysValid(null)) {
                    val dialog = fragment.progressDialog
                    dialog?.showRetry(true)
                }
                fragment.onLoadError(state.message)
            }
            else -> {}
        }
    }
}
