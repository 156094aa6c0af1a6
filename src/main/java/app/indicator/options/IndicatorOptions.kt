package app.indicator.options

import android.graphics.Color
import app.indicator.util.DensityUtils

class IndicatorOptions {

    /**
     * indicator orientation.
     */
    @JvmField
    var orientation = 0

    /**
     * selected indicator scale factor
     */
    var scaleFactor: Int = 0

    /**
     * indicator count
     */
    var count: Int = 0

    /**
     * Zero or negative means unset. Read indicatorHeightValue rather than this field.
     */
    var indicatorHeight: Float = 0f

    /**
     * Falls back to half of indicatorWidth when no positive height is set. With the default 8dp
     * width, the bar is 4dp high.
     */
    val indicatorHeightValue: Float
        get() = if (indicatorHeight > 0) indicatorHeight else indicatorWidth / 2


    /**
     * indicator current position
     */
    var currentPosition: Int = 0

    /**
     * indicator position Offset
     */
    var positionOffset: Float = 0.toFloat()

    /**
     * indicator width
     */
    var indicatorWidth = DensityUtils.dpToPx(8f).toFloat()

    /**
     * selected indicator width; when it equals indicatorWidth all indicators share one width.
     */
    var selectedWidth = indicatorWidth

    /**
     * two indicator's middle space.
     */
    var spacing = indicatorWidth

    /**
     * the normal indicator 's paint color.
     */
    var normalColor = Color.parseColor("#8C18171C")

    /**
     * selected color.
     */
    var selectedColor = Color.parseColor("#8C6C6D72")

    /**
     * indicator 样式
     */
    @JvmField
    var style = 0

    /**
     * Style codes that IndicatorDrawer compares against style to pick a layout.
     */
    companion object {
        const val STYLE_FILL = 0
        const val STYLE_SLIDER = 2
        const val STYLE_WORM = 3
        const val STYLE_COLOR = 4

        // current and next indicator swap colors while scrolling
        const val STYLE_FADE = 5
    }
}
