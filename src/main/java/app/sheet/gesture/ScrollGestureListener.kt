/*
 * Turns a GestureDetector's scroll events into a direction and a delta for a ScrollCallback. Each
 * event's y is compared with the y remembered from the previous call, starting from 0.
 */
package app.sheet.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import app.gesture.direction2.ScrollDirection
import app.sheet.scroll.ScrollCallback

class ScrollGestureListener(val listener: ScrollCallback) : GestureDetector.SimpleOnGestureListener() {


    var lastY = 0F
    /**
     * Returning true claims the gesture, so the detector goes on to report scrolls.
     */
    override fun onDown(event: MotionEvent): Boolean {
        return true;
    }
    override fun onScroll(
        e1: MotionEvent,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        var direction: ScrollDirection =ScrollDirection.DOWN;
        // An unchanged or smaller y counts as UP. For DOWN, the delta is negated: lastY 100, e2.y
        // 120 and distanceY -20 give DOWN with a delta of 20.
        val isScrollUp: Boolean = !(e2.y - lastY > 0)
        if (isScrollUp) {
            direction = ScrollDirection.UP;
        }
        val delta: Float;
        if (direction==ScrollDirection.DOWN) {
            delta = distanceY*-1;
        }else{
            delta = distanceY;
        }
        listener.onScrolled(dY = delta, direction = direction)
        lastY = e2.y;
        return true;
    }
}
