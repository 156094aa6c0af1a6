/*
 * Same shape as the auto-row supplier, but each call returns the view model's internalLinkState
 * flow, so a caller observes internal-link results instead.
 */
package app.homepage.contentlist

import co.selmeno.homepage.presentation.homePage.StructurePageFragment
import co.selmeno.homepage.presentation.homePage.state.HomePageAutoRowViewState

import kotlinx.coroutines.flow.Flow

class GetStructureListLambda(
    private val fragment: StructurePageFragment,
) : () -> Flow<HomePageAutoRowViewState> {
    override fun invoke(): Flow<HomePageAutoRowViewState> {
        return this.fragment.homePageViewModel.internalLinkState
    }
}
