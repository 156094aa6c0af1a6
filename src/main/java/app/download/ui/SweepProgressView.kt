/*
 * Draws a download's progress as a ring: a light grey full circle, with a blue arc over it whose
 * length follows the percent last given to setSweep.
 */
package app.download.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A download row's progress: a ring whose arc covers the downloaded percent.
 */
class SweepProgressView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {

    private var percent = 0f
    private val bounds = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
    }

    /**
     * Stores the percent and invalidates the view, so the arc is drawn again on the next onDraw.
     */
    fun setSweep(percent: Float) {
        this.percent = percent
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // A stroke is centred on its path, so insetting the bounds by half the stroke width keeps
        // the whole ring inside the view.
        val inset = paint.strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        paint.color = Color.LTGRAY
        canvas.drawArc(bounds, 0f, 360f, false, paint)
        paint.color = Color.rgb(0x21, 0x96, 0xF3)
        // The arc starts at the top (-90 degrees) and runs clockwise. For example, 25 percent
        // sweeps 360 * 25 / 100 = 90 degrees, a quarter of the ring.
        canvas.drawArc(bounds, -90f, 360f * percent / 100f, false, paint)
    }
}
