/*
 * Passes each scroll step to the callback with three values: the absolute horizontal scroll
 * distance, the screen x of the touch that began the gesture, and a direction. The direction comes
 * from comparing the current x with the x saved on the previous step.
 */
package app.gesture.listener

import android.view.GestureDetector
import android.view.MotionEvent
import app.gesture.direction.SwipeDirection
import kotlin.math.abs

class CircleGestureListener(
    private val callback: (Float, Float, SwipeDirection) -> Unit
) : GestureDetector.SimpleOnGestureListener() {

    private var lastTouchX = 0f

    override fun onScroll(
        event: MotionEvent,
        otherEvent: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ) = true.also {
        // lastTouchX starts at 0, so a first scroll at any positive x reads as RIGHT, and a move
        // back to the same x reads as LEFT.
        val direction = if (otherEvent.x - lastTouchX > 0) {
            SwipeDirection.RIGHT
        } else {
            SwipeDirection.LEFT
        }
        callback(abs(distanceX), event.rawX, direction)
        lastTouchX = otherEvent.x
    }

    override fun onDown(event: MotionEvent) = true
}
