/*
 * Stores each season's episodes from SerialViewState in the fragment's productsLiveData map, then
 * requests the next season in the product's list. This way seasons load one at a time. LOADING is
 * ignored and ERROR shows the message.
 */
package app.kids.series.view

import co.selmeno.homepage.presentation.homePage.state.SerialViewState
import app.loading.state.ViewStatus
import co.selmeno.homepage.presentation.kidsPage.KidsSeriesFragment
import app.view.utils.showErrorMessage
import app.core.coroutines.launchActionJob
import app.homepage.viewmodel.HomePageViewModel
import app.homepage.viewmodel.getSerial
import kotlinx.coroutines.Dispatchers

class SerialStateHandler(private val seriesFragment: KidsSeriesFragment) :
  Function1<SerialViewState, Unit> {
  override fun invoke(state: SerialViewState) {
    when (state.viewStatus) {
      ViewStatus.LOADING -> {
      }
      ViewStatus.ERROR -> {
        state.message?.run {
          seriesFragment.showErrorMessage(this)
        }
      }
      ViewStatus.SUCCESS -> {
        val serialData = state.episodes
        serialData?.run {
          seriesFragment.run {
            val season = state.season?.toInt()
            if (season != null) {
              // The map is assigned back to value even when it is the same instance, so holders of
              // productsLiveData receive the new key.
              val map = productsLiveData.value ?: mutableMapOf()
              map.put(season, serialData)
              productsLiveData.value = map
              // Then the next season of the product's (see ProductStateHandler).
              val seasons = viewModel.productState.value.product?.serialData?.seasonExist
              // With seasons [1, 2, 3], a result for 2 gives indexOf 1, so 3 is requested next;
              // after 3, getOrNull(3) is null and the chain stops. A season absent from the list
              // gives indexOf -1, which requests the first season.
              seasons?.getOrNull(seasons.indexOf(season) + 1)?.let {
                viewModel.serialAction(viewModel.productState.value.product!!.alias, it)
              }
            }

          }

        }
      }
      else -> {
      }
    }
  }
}

/** One page of a season's episodes, under the action whose state SerialStateHandler renders. */
fun HomePageViewModel.serialAction(alias: String, season: Int) =
  launchActionJob("serialAction", Dispatchers.IO, getSerial(alias, season, 0, 50))
