/*
 * Keeps selectedSeason in step with the episode pager by storing the selected page as a 1-based
 * position.
 */
package app.kids.series.view

import androidx.viewpager2.widget.ViewPager2
import co.selmeno.homepage.presentation.kidsPage.KidsSeriesFragment

class SeasonPageChangeCallback(private val seriesFragment: KidsSeriesFragment) :
  ViewPager2.OnPageChangeCallback() {
  override fun onPageSelected(position: Int) {
    seriesFragment.adapter?.selectedSeason?.value = position + 1
  }
}
