/*
 * Draws each indicator as a rounded rectangle over the shared indicatorRect, using the radii
 * IndicatorDrawer passes in.
 */
package app.indicator.drawing

import android.graphics.Canvas
import app.indicator.options.IndicatorOptions

internal class RoundedIndicatorDrawer(indicatorOptions: IndicatorOptions) : IndicatorDrawer(indicatorOptions) {
    override fun drawShape(canvas: Canvas, radiusX: Float, radiusY: Float) {
        canvas.drawRoundRect(indicatorRect, radiusX, radiusY, paint)
    }
}
