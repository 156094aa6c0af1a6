/*
 * Smooth scroller that uses one snap preference for both axes and adds a center option to the
 * library's start, end and any snaps.
 */
package app.ui.scroll

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearSmoothScroller

class SnapSmoothScroller(context: Context, private val snapPreference: Int) : LinearSmoothScroller(context) {

    /**
     * Milliseconds per pixel: 25 per inch divided by dpi, so at 480 dpi about 0.052 ms per pixel.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        25f / displayMetrics.densityDpi

    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int = when (snapPreference) {
        SNAP_TO_START -> boxStart - viewStart
        SNAP_TO_END -> boxEnd - viewEnd
        // Aligns midpoints: box 0–1000 and view 200–400 give 500 − 300 = 200 pixels.
        SNAP_TO_CENTER -> (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2
        // Moves only as far as needed to bring the view inside the box, or 0 if it already fits.
        SNAP_TO_ANY -> {
            val dtStart = boxStart - viewStart
            if (dtStart > 0) {
                dtStart
            } else {
                val dtEnd = boxEnd - viewEnd
                if (dtEnd < 0) {
                    dtEnd
                } else {
                    0
                }
            }
        }
        else -> throw IllegalArgumentException(
            "snap preference should be one of the constants defined in SmoothScroller, starting with SNAP_"
        )
    }

    override fun getVerticalSnapPreference(): Int = snapPreference

    override fun getHorizontalSnapPreference(): Int = snapPreference

    companion object {
        // Extra snap preference that centers the view inside the box
        private const val SNAP_TO_CENTER = 2
    }
}
