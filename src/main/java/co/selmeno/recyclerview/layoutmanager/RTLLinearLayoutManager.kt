package co.selmeno.recyclerview.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The context parameter is not passed to the parent.
 */
class RTLLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(orientation, reverseLayout) {
    override fun y1(): Boolean {
        return true
    }
}
