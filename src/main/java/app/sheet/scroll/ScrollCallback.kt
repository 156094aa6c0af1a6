package app.sheet.scroll

import app.gesture.direction2.ScrollDirection

/**
 * Receives the vertical scroll delta together with its direction.
 */
fun interface ScrollCallback {
    /**
     * From ScrollGestureListener dY is normally positive; direction carries the sign.
     */
    fun onScrolled(dY: Float,  direction: ScrollDirection)
}
