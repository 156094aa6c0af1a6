package app.product.layout

import android.content.Context
import app.util.dimenToPx
import app.util.roundPx
import co.selmeno.filmgardi.R
import y0.s.c.r

open class ProductSnapScroller(
    val context: Context,
    val startPosition: Int,
    val endPosition: Int) : r(context) {

    override fun k(): Int {
        // snap to the start of the box
        return -1
    }
    override fun g (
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
