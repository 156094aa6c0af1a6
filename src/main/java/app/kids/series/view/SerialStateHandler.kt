package app.kids.series.view

import co.selmeno.homepage.presentation.homePage.state.SerialViewState
import app.loading.state.ViewStatus
import co.selmeno.homepage.presentation.kidsPage.KidsSeriesFragment
import app.view.utils.showErrorMessage

class SerialStateHandler(private val seriesFragment: KidsSeriesFragment) :
  Function1<SerialViewState, Unit> {
  override fun invoke(state: SerialViewState) {
    when (state.viewStatus) {
      // No spinner here; ProductStateHandler hides loading once the product arrives.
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
              // The map is reassigned so productsLiveData observers are notified. A later result
              // for the same season replaces the earlier one.
              val map = productsLiveData.value ?: mutableMapOf()
              map.put(season, serialData)
              productsLiveData.value = map
            }

          }

        }
      }
      else -> {
      }
    }
  }
}
