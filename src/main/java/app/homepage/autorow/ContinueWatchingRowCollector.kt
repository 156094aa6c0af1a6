/*
 * Applies continue-watching results to every row whose type is "continue_watching". On success,
 * the state's list goes through AutoFilterUtils and then the row's calling flag is set to false.
 * On error, only the flag is cleared. Other statuses are ignored.
 */
package app.homepage.autorow

import app.loading.state.ViewStatus
import co.selmeno.homepage.data.model.response.model.HomePageRow
import co.selmeno.homepage.presentation.homePage.state.HomeContinueWatchingViewState
import kotlinx.coroutines.flow.FlowCollector

class ContinueWatchingRowCollector(
    private val rows: List<HomePageRow>
) : FlowCollector<HomeContinueWatchingViewState> {

    override suspend fun emit(state: HomeContinueWatchingViewState) {
        when (state.viewStatus) {
            // request failed
            ViewStatus.ERROR -> {
                rows.filter { it.type == "continue_watching" }
                    .forEach {
                        it.setAutoFilterListCallingValue(false)
                    }
            }

            // result received
            ViewStatus.SUCCESS -> {
                rows.filter { it.type == "continue_watching" }
                    .forEach {
                        // An empty or null result keeps the row's previous list, unlike the
                        // auto-row collector.
                        AutoFilterUtils.applyContinueWatchingList(state, it)
                        it.setAutoFilterListCallingValue(false)
                    }
            }

            else -> {}
        }
    }
}
