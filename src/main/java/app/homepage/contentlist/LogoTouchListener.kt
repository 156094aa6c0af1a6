/*
 * Handles touches on the logo button; unlike the other buttons, a press selects nothing and only
 * hides all three bars.
 */
package app.homepage.contentlist

import android.view.MotionEvent
import android.view.View
import co.selmeno.homepage.presentation.homePage.TopPanelView

class LogoTouchListener(private val panel: TopPanelView) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (!panel.logoClickEnabled)
            return false

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                panel.hideFilmSelectBar()
                panel.hideSeriesSelectBar()
                panel.hideKidsSelectBar()
            }
            MotionEvent.ACTION_UP -> {
                // The bars hide 500 ms after release, so the callback below runs first; with a
                // null view no delayed hide is posted.
                v?.postDelayed({
                    panel.hideSelectBars()
                }, 500)
                panel.logoButtonClickListener?.invoke()
            }
        }
        return true
    }
}
