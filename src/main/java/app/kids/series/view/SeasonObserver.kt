/*
 * Moves the episode pager and the season strip to the 1-based season position held in
 * selectedSeason. For example, 2 with three pages sets page 1 and smooth-scrolls the strip to
 * position 1. A value of 0, or one above the page count, does nothing.
 */
package app.kids.series.view

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.scroll.SnapSmoothScroller
import co.selmeno.homepage.presentation.kidsPage.KidsSeriesFragment

class SeasonObserver(private val seriesFragment: KidsSeriesFragment) : Observer<Int> {
  override fun onChanged(season: Int) {
    val itemCount = seriesFragment.binding.viewPagerMain.adapter?.itemCount ?: 0
    if (itemCount >= season && season > 0) {
      seriesFragment.binding.viewPagerMain.currentItem = season - 1
      val listPosition = season - 1
      with(seriesFragment.binding.seriesSeasonList) {
        val smoothScroller =
          SnapSmoothScroller(this.context, 2)
        adapter?.run {
          // Checked again against the season strip, whose item count is separate from the pager's.
          if (listPosition >= 0 && listPosition < this.itemCount) {
            smoothScroller.targetPosition = listPosition
            (layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)
          }
        }
      }
    }
  }
}
