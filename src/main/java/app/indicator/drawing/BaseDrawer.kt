/*
 * Base of the indicator drawers: subclasses draw through drawIndicator with the shared paint and
 * options, and the measured size comes from the options. For example, count 4, indicator width 8,
 * spacing 6 and selected width 16 measure (4 - 1) * (8 + 6) + 16 = 58, with toInt truncating any
 * fraction.
 */
package app.indicator.drawing

import android.animation.ArgbEvaluator
import android.graphics.Canvas
import android.graphics.Paint
import app.indicator.options.IndicatorOptions

/**
 * Holds what every drawer shares: the options, one anti-aliased paint, the colour evaluator for
 * fading styles and the sizes of a normal and a selected indicator.
 */
internal abstract class BaseDrawer(val indicatorOptions: IndicatorOptions) {
    val paint = Paint().apply { isAntiAlias = true }
    val argbEvaluator: ArgbEvaluator? = ArgbEvaluator()

    /**
     * These sizes are read from the options on every access, so a change to the options shows up
     * in the next measure and draw.
     */
    val normalSize: Float
        get() = indicatorOptions.indicatorWidth

    val selectedSize: Float
        get() = indicatorOptions.selectedWidth

    /**
     * One selected slot and count - 1 normal ones, with spacing between them.
     */
    fun measureWidth(): Int =
        ((indicatorOptions.count - 1) * (normalSize + indicatorOptions.spacing) + selectedSize).toInt()

    /**
     * Only the height value from the options is used, with its fraction dropped by toInt.
     */
    fun measureHeight(): Int = indicatorOptions.indicatorHeightValue.toInt()

    abstract fun drawIndicator(canvas: Canvas)
}
