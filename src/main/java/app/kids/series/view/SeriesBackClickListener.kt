/*
 * Click listener that navigates up from the series fragment through navigateUp, whatever view it
 * is attached to.
 */
package app.kids.series.view

import android.view.View
import app.core.coroutines.navigateUp
import co.selmeno.homepage.presentation.kidsPage.KidsSeriesFragment

class SeriesBackClickListener(private val seriesFragment: KidsSeriesFragment) :
  View.OnClickListener {
  override fun onClick(v: View) {
    seriesFragment.navigateUp()
  }
}
