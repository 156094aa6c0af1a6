package co.selmeno.profile.presentation.functionality.fragment

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Orientation, span count and reverseLayout pass through unchanged; only the horizontal direction
 * is fixed.
 */
class RTLGridLayoutManager(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean) : GridLayoutManager(
    context,
    spanCount,
    orientation,
    reverseLayout
) {
    // Always lay out the grid right-to-left, regardless of the device locale.
    override fun isLayoutRTL(): Boolean {
        return true
    }
}
