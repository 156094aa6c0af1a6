/*
 * Supplies the home page view model's autoRowState flow on each call, in the () -> Flow shape that
 * setupViewStateFlow takes as its viewStateFlow.
 */
package app.homepage.contentlist

import co.selmeno.homepage.presentation.homePage.StructurePageFragment
import co.selmeno.homepage.presentation.homePage.state.HomePageAutoRowViewState

import kotlinx.coroutines.flow.Flow

class GetStructureDataLambda(
    private val fragment: StructurePageFragment,
) : () -> Flow<HomePageAutoRowViewState> {
    override fun invoke(): Flow<HomePageAutoRowViewState> {
        return fragment.homePageViewModel.autoRowState
    }
}
