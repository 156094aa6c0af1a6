/*
 * Collects the view model's continueWatchingState into a ContinueWatchingRowCollector over the
 * given rows; invoke delegates to listen, which suspends while collecting.
 */
package app.homepage.autorow

import app.homepage.viewmodel.HomePageViewModel
import co.selmeno.homepage.data.model.response.model.HomePageRow

class ContinueWatchingServiceResultCollector(
    private val viewModel: HomePageViewModel,
    private val rowList: List<HomePageRow>,
) {
    suspend operator fun invoke() = listen()

    suspend fun listen() {
        viewModel.continueWatchingState.collect(
            ContinueWatchingRowCollector(rowList),
        )
    }
}
