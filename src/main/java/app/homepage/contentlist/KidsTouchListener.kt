/*
 * Handles touches on the kids button: a press sends an AdTrace event, shows the kids bar and hides
 * the other two, and a release schedules all bars to hide and runs the kids callback.
 */
package app.homepage.contentlist

import android.view.MotionEvent
import android.view.View
import app.view.utils.visible
import co.selmeno.homepage.presentation.homePage.TopPanelView
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent

class KidsTouchListener(private val panel: TopPanelView) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (!panel.kidsClickEnabled)
            return false

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // The event is sent on every press while enabled, before the panel changes.
                AdTrace.trackEvent(AdTraceEvent("23w6l4"))
                panel.binding.kidsSelectBar.visible()
                panel.hideFilmSelectBar()
                panel.hideSeriesSelectBar()
            }
            MotionEvent.ACTION_UP -> {
                v?.postDelayed({
                    panel.hideSelectBars()
                }, 500)
                panel.kidsButtonClickListener?.invoke()
            }
        }

        return true
    }
}
