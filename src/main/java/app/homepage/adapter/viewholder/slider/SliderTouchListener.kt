/*
 * Pauses auto-sliding while a finger is down and restarts the timer on release. It returns false
 * so the pager still handles the touch itself.
 */
package app.homepage.adapter.viewholder.slider

import android.view.MotionEvent
import android.view.View
import app.homepage.clearAutoSlideJob
import app.homepage.getAutoSlideJob
import app.homepage.startAutoSlide

class SliderTouchListener(
    private val holder: SliderViewHolder
) : View.OnTouchListener {

    override fun onTouch(
        v: View,
        event: MotionEvent
    ): Boolean {

        when (event.action) {

            MotionEvent.ACTION_DOWN -> {
                holder.clearAutoSlideJob()
            }

            MotionEvent.ACTION_UP -> {
                // Cancelling before starting keeps only one auto-slide timer running after the
                // finger lifts.
                getAutoSlideJob(holder)?.cancel()
                startAutoSlide(holder)
            }
        }
        return false
    }
}
