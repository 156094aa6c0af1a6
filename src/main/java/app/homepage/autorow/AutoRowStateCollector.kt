/*
 * Applies auto-row load results to the rows whose logicTag equals the first element of the state's
 * pair. On success, the pair's second element is copied into each matching row's autoFilterList
 * and the row's calling flag is set to false. On error, only the flag is cleared. Other statuses
 * do nothing.
 */
package app.homepage.autorow

import app.loading.state.ViewStatus
import co.selmeno.homepage.data.model.response.model.HomePageRow
import co.selmeno.homepage.presentation.homePage.state.HomePageAutoRowViewState
import kotlinx.coroutines.flow.FlowCollector

class AutoRowStateCollector(
    private val rows: List<HomePageRow>
) : FlowCollector<HomePageAutoRowViewState> {

    override suspend fun emit(state: HomePageAutoRowViewState) {
        println("autoLoad evaluating ${state.viewStatus} ${state.homePageAutoRowList?.first}")

        when (state.viewStatus) {
            // request failed
            ViewStatus.ERROR -> {
                println("autoLoad failed ${state.homePageAutoRowList?.first}")
                // When the pair is null, the comparison is against null, so a row matches only if
                // its logicTag is also null.
                rows.filter { it.logicTag == state.homePageAutoRowList?.first }
                    .forEach {
                        it.setAutoFilterListCallingValue(false)
                        println("autoLoad failed ${state.homePageAutoRowList?.first}")
                    }
            }

            // result received
            ViewStatus.SUCCESS -> {
                rows.filter { it.logicTag == state.homePageAutoRowList?.first }
                    .forEach {
                        // A null pair or null list sets autoFilterList to null rather than keeping
                        // the old value.
                        it.autoFilterList = state.homePageAutoRowList?.second?.toList()
                        it.setAutoFilterListCallingValue(false)
                        println("autoLoad reveived ${state.homePageAutoRowList?.first}")
                    }
            }

            else -> {}
        }
    }
}
