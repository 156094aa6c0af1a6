/*
 * Linear layout manager that reports right-to-left layout whatever the device direction, keeping
 * the given orientation and reverse flag.
 */
package co.selmeno.recyclerview.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Always lays out right to left.
 */
class RTLLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    override fun isLayoutRTL(): Boolean {
        return true
    }
}
