/*
 * Turns raw touches on the film button into panel state: a press selects film and hides the series
 * and kids bars, and a release schedules all bars to hide and runs the panel's film callback.
 */
package app.homepage.contentlist

import android.view.MotionEvent
import android.view.View
import co.selmeno.homepage.presentation.homePage.TopPanelView

class FilmTouchListener(private val panel: TopPanelView) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (!panel.filmClickEnabled)
            return false

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                panel.onFilmSelected()
                panel.hideSeriesSelectBar()
                panel.hideKidsSelectBar()
            }
            MotionEvent.ACTION_UP -> {
                v?.postDelayed({
                    panel.hideSelectBars()
                }, 500)
                panel.filmButtonClickListener?.invoke()
            }
        }

        // While enabled, every event is consumed, including moves and a null event.
        return true
    }
}
