/*
 * Applies exclusive-offer results to rows whose type is "exclusive_offers". It uses the same
 * HomeContinueWatchingViewState type and AutoFilterUtils helper as the continue-watching rows.
 * Success copies a non-empty list onto each row and clears its calling flag. Error only clears the
 * flag, and other statuses do nothing.
 */
package app.homepage.autorow

import app.loading.state.ViewStatus
import co.selmeno.homepage.data.model.response.model.HomePageRow
import co.selmeno.homepage.presentation.homePage.state.HomeContinueWatchingViewState
import kotlinx.coroutines.flow.FlowCollector

class ExclusiveOffersRowCollector(
    private val rows: List<HomePageRow>
) : FlowCollector<HomeContinueWatchingViewState> {

    override suspend fun emit(state: HomeContinueWatchingViewState) {
        when (state.viewStatus) {
            // request failed
            ViewStatus.ERROR -> {
                rows.filter { it.type == "exclusive_offers" }
                    .forEach {
                        it.setAutoFilterListCallingValue(false)
                    }
            }

            // result received
            ViewStatus.SUCCESS -> {
                rows.filter { it.type == "exclusive_offers" }
                    .forEach {
                        // An empty offer list leaves the row's earlier list in place.
                        AutoFilterUtils.applyContinueWatchingList(state, it)
                        it.setAutoFilterListCallingValue(false)
                    }
            }

            else -> {}
        }
    }
}
