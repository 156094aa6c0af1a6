package app.product.layout

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller
import app.util.dimenToPx
import app.util.roundPx
import co.selmeno.filmgardi.R

open class ProductSnapScroller(
    val context: Context,
    val startPosition: Int,
    val endPosition: Int) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int {
        // snap to the start of the box
        return -1
    }
    override fun calculateDtToFit(
        viewStart: Int, viewEnd: Int,
        boxStart: Int, boxEnd: Int,
        snapPreference: Int
    ): Int {
        val resources = context.resources
        val dtWpp2_5px = roundPx(dimenToPx(R.dimen._wpp2_5, resources)).toInt()

        // Shift by the position offset when the view starts inside the box,
        // otherwise keep a small margin before the view start.
        val distance: Int
        // A zero position difference takes the margin branch. For example, start 2, end 5,
        // viewStart 100 and boxStart 0 give 0 - 103 = -103.
        if (viewStart <= boxEnd && endPosition-startPosition != 0) {
            distance = endPosition-startPosition+viewStart
        } else {
            distance = viewStart-dtWpp2_5px
        }

        return ((boxStart) - (distance))
    }

}
