/*
 * Turns touches on a player view into GestureControl calls. Vertical scrolls adjust volume on the
 * left half of the screen and brightness on the right, and double taps toggle play/pause unless
 * the controller is locked. onTouch first reports a gesture's end on up, cancel or outside, then
 * hands every non-null event to a GestureDetector. The detector's inner listener keeps the scroll
 * mode and last Y position between callbacks.
 */
package app.player.controls.gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import kotlin.math.abs

class GestureTouchListener(
    pair: Pair<Context, GestureControl>,
    renderType: String,
    ) : View.OnTouchListener {

    var gestureDetector: GestureDetector =
        GestureDetector(pair.first, VolumeBrightnessGestureListener())
    var controller: GestureControl = pair.second

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (view != null && event != null) {
            // Masking drops the pointer-index bits so multi-touch actions match the plain
            // constants.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_OUTSIDE -> controller.endGesture()
            }
        }
        return event?.let { gestureDetector.onTouchEvent(it) } ?: false
    }

    inner class VolumeBrightnessGestureListener : GestureDetector.SimpleOnGestureListener() {
        var volumeMode = false
        /**
         * Starts at 0 and changes only on vertical scrolls, so the first scroll reads any positive
         * e2.y as DOWN.
         */
        var lastY = 0f

        override fun onDoubleTap(event: MotionEvent?): Boolean {
            if (!controller.isLocked()) controller.togglePlayPause()
            return super.onDoubleTap(event)
        }

        override fun onScroll(
            e1: MotionEvent,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float,
        ): Boolean {
            if (controller.isLocked()) return true
            val isVerticalScroll = abs(distanceY) >= abs(distanceX)
            if (isVerticalScroll) {
                // Chosen from where the gesture began: on a 1080-pixel-wide screen, an e1.x below
                // 540 means volume.
                volumeMode = e1.x < controller.getScreenWidth() * 0.5f
                controller.showIndicator(
                    if (volumeMode) GestureType.VOLUME else GestureType.BRIGHTNESS
                )
                // With lastY 300 and e2.y 310 this is DOWN, and a distanceY of -10 reaches the
                // controller as 10.
                val scrollDirection = if (e2.y - lastY > 0) ScrollDirection.DOWN else ScrollDirection.UP
                // Downward scrolls pass the distance negated
                val direction = if (scrollDirection == ScrollDirection.DOWN) -1 else 1
                if (volumeMode) {
                    controller.adjustVolume((distanceY * direction), scrollDirection)
                } else {
                    controller.adjustBrightness((distanceY * direction), scrollDirection)
                }
                lastY = e2.y
            }
            return true
        }
    }
}
