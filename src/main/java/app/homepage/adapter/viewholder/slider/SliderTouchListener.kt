package app.homepage.adapter.viewholder.slider

import android.view.MotionEvent
import android.view.View
import app.home.util.clearAutoSlideJob
import app.home.util.getAutoSlideJob
import app.home.util.startAutoSlide

class SliderTouchListener(
    private val holder: SliderViewHolder
) : View.OnTouchListener {

    override fun onTouch(
        v: View,
        event: MotionEvent
    ): Boolean {

        when (event.action) {

            // A press stops auto-slide, and a release restarts it from a fresh delay.
            MotionEvent.ACTION_DOWN -> {
                clearAutoSlideJob(holder)
            }

            MotionEvent.ACTION_UP -> {
                getAutoSlideJob(holder)?.cancel()
                startAutoSlide(holder)
            }
        }
        // Returning false leaves the event to the pager, so swiping still works.
        return false
    }
}
