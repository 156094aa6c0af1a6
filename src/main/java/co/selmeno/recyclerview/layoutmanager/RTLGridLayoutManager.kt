/*
 * Grid layout manager that always reports right-to-left layout and lets callers switch off
 * vertical scrolling.
 */
package co.selmeno.recyclerview.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class RTLGridLayoutManager(
    context: Context,
    spanCount: Int,
    orientation: Int,
    reverseLayout: Boolean
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    /**
     * False blocks vertical scrolling only; isLayoutRTL stays true either way.
     */
    var rtlEnabled = true

    override fun canScrollVertically(): Boolean = rtlEnabled && super.canScrollVertically()

    override fun isLayoutRTL(): Boolean {
        return true
    }
}
