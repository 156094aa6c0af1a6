/*
 * Handles touches on the series button: a press selects series and hides the film and kids bars,
 * and a release schedules all bars to hide and runs the series callback.
 */
package app.homepage.contentlist

import android.view.MotionEvent
import android.view.View
import co.selmeno.homepage.presentation.homePage.TopPanelView

class SeriesTouchListener(private val panel: TopPanelView) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (!panel.seriesClickEnabled)
            // When disabled, the event is left unconsumed for other handlers on the view.
            return false

        if (event!!.action == MotionEvent.ACTION_DOWN) {
            panel.onSeriesSelected()
            panel.hideFilmSelectBar()
            panel.hideKidsSelectBar()
        } else if (event.action == MotionEvent.ACTION_UP) {
            v?.postDelayed({
                panel.hideSelectBars()
            }, 500)
            panel.seriesButtonClickListener?.invoke()
        }

        return true
    }

}
