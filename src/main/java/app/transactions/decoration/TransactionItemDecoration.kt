/*
 * Paints behind each visible transaction row. Each row gets a white background, and the row at
 * index itemCount / 2 - 1 also gets a full-width separator along its bottom. Every other row
 * except the last gets an inset divider near its bottom. onDraw runs before the children are
 * drawn, so these shapes sit under the row content.
 */
package app.transactions.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.extensions.resolveDimen
import app.extensions.toPixel
import co.selmeno.filmgardi.R

class TransactionItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    private val backgroundPaint: Paint
    private val dividerPaint: Paint
    private val separatorPaint: Paint

    /**
     * This value is added to child.left and subtracted from child.right directly, so it is in
     * pixels, not a resource dimension.
     */
    private val horizontalInset = 24
    init {
        backgroundPaint = Paint().apply {
            color = Color.WHITE
        }

        dividerPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.black_transparent_13)
            strokeWidth = resolveDimen<Number>(R.dimen._wpp0_2, context.resources).toPixel().toFloat()
        }

        separatorPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.gray_mid_transparent_50)
            strokeWidth = resolveDimen<Number>(R.dimen._wpp0_3, context.resources).toPixel().toFloat()
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            val layoutParams = child.layoutParams as RecyclerView.LayoutParams
            // viewLayoutPosition is the position as laid out, which can differ from the adapter
            // position while changes are pending.
            val position = layoutParams.viewLayoutPosition
            if (position < state.itemCount) {
                c.drawRect(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat(), backgroundPaint)

                // Integer division picks the middle. itemCount 6 puts the separator under position
                // 2, and itemCount 7 also puts it under 2. With itemCount 1 the index is -1, so no
                // separator is drawn.
                if (state.itemCount / 2 - 1 == position) {
                    c.drawLine(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), child.bottom.toFloat(), separatorPaint)
                }

                // With itemCount 6, positions 0, 1, 3 and 4 get the divider 5 px above their
                // bottom, inset 24 px on each side. Position 2 has the separator instead, and
                // position 5, the last, has neither.
                if (state.itemCount - 1 != position && state.itemCount / 2 - 1 != position) {
                    c.drawLine((child.left + horizontalInset).toFloat(), child.bottom.toFloat() - 5, (child.right - horizontalInset).toFloat(), child.bottom.toFloat() - 5, dividerPaint)
                }
            }
        }
    }

}
