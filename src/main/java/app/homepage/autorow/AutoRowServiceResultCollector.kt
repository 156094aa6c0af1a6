/*
 * Collects the view model's autoRowState into an AutoRowStateCollector over the given rows; invoke
 * and listen both suspend for as long as that collection runs.
 */
package app.homepage.autorow

import app.homepage.viewmodel.HomePageViewModel
import co.selmeno.homepage.data.model.response.model.HomePageRow

class AutoRowServiceResultCollector(
    private val viewModel: HomePageViewModel,
    private val rowList: List<HomePageRow>,
) {
    suspend operator fun invoke() = listen()

    suspend fun listen() {
        viewModel.autoRowState.collect(
            AutoRowStateCollector(rowList),
        )
    }
}
