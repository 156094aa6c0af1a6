/*
 * Computes the rectangle of every page indicator for the current position and scroll offset held
 * in IndicatorOptions, writes it into the shared indicatorRect and hands it to drawShape, which
 * subclasses override to paint it. drawIndicator picks one of three layouts. When normal and
 * selected widths are equal and the style is not fill, it draws plain dots and then one moving
 * selected shape for worm, slider or fade. The color style with unequal widths resizes and
 * recolors the current and next dots, and every other case lays dots side by side with the current
 * one at selectedSize. Because indicatorRect and paint are reused, each set and color change must
 * come right before its drawShape call.
 */
package app.indicator.drawing

import android.graphics.Canvas
import android.graphics.RectF
import app.indicator.options.IndicatorOptions
import kotlin.math.max
import kotlin.math.min

/**
 * Open so subclasses can replace drawShape or onDrawShape; paint, argbEvaluator, selectedSize and
 * normalSize used below come from BaseDrawer.
 */
internal open class IndicatorDrawer(indicatorOptions: IndicatorOptions) :
    BaseDrawer(indicatorOptions) {
    /**
     * final draw rect
     */
    val indicatorRect = RectF()

    /**
     * The branch is chosen by the widths first and the style second: with indicatorWidth 8 and
     * selectedWidth 8, STYLE_COLOR lands in the first branch and, having no case in its when, gets
     * only the plain dots.
     */
    override fun drawIndicator(canvas: Canvas) {
        val count: Int = indicatorOptions.count
        // Height comes from indicatorHeightValue, which falls back to half of indicatorWidth when
        // indicatorHeight is not positive; the same value is passed as both corner radii.
        val rectHeight = indicatorOptions.indicatorHeightValue
        // A single page or none gets no indicator at all.
        if (count <= 1) {
            return
        } else if (indicatorOptions.indicatorWidth == indicatorOptions.selectedWidth
            && indicatorOptions.style != IndicatorOptions.STYLE_FILL
        ) {
            //draw the unselected indicators
            var left = 0f
            for (i in 0..<count) {
                paint.setColor(indicatorOptions.normalColor)
                // Each plain dot sits in a slot of selectedSize plus spacing, pushed right by
                // selectedSize minus normalSize; with selectedSize 8, normalSize 8 and spacing 8
                // the dots start at 0, 16 and 32.
                left = i * selectedSize + i * indicatorOptions.spacing + (selectedSize - normalSize)
                indicatorRect.set(left, 0f, left + normalSize, rectHeight)
                drawShape(canvas, rectHeight, rectHeight)
            }
            //draw the selected indicator on top
            paint.setColor(indicatorOptions.selectedColor)
            when (indicatorOptions.style) {
                IndicatorOptions.STYLE_WORM -> {
                    val currentSelectedPosition: Int = indicatorOptions.currentPosition
                    // One step between dot centers, indicatorWidth plus spacing; 16 for width 8
                    // and spacing 8.
                    val leftOffset = (indicatorOptions.indicatorWidth
                            + indicatorOptions.spacing)
                    // The worm's left edge waits out the first half of the scroll and then moves:
                    // with a step of 16, offset 0.25 gives 0, offset 0.75 gives 8, and offset 1
                    // gives 16.
                    val wormOffset = max(
                        0.0,
                        ((indicatorOptions.positionOffset - 0.5f) * leftOffset * 2).toDouble()
                    )
                        .toFloat()
                    // The right edge moves during the first half and is capped at one step: offset
                    // 0.25 gives 8 and any offset from 0.5 up gives 16, so the shape stretches and
                    // then contracts.
                    val rightOffset = min(
                        leftOffset.toDouble(),
                        (indicatorOptions.positionOffset * leftOffset * 2).toDouble()
                    )
                        .toFloat()
                    // Center of the current dot: half of selectedSize plus one step per position.
                    val middleLeft = selectedSize / 2f +
                            (indicatorOptions.indicatorWidth + indicatorOptions.spacing) * currentSelectedPosition
                    val leftX = middleLeft - indicatorOptions.indicatorWidth / 2 + wormOffset
                    val rightX = middleLeft + rightOffset + indicatorOptions.indicatorWidth / 2
                    indicatorRect.set(leftX, 0f, rightX, rectHeight)
                    drawShape(canvas, rectHeight, rectHeight)
                }

                IndicatorOptions.STYLE_SLIDER -> {
                    val currentSelectedPosition: Int = indicatorOptions.currentPosition
                    // At rest the slider starts at the slot of the current position; position 2
                    // with spacing 8 and selectedSize 8 gives 32, and offset 0.5 adds half a slot
                    // for a left edge of 40.
                    val leftStart =
                        currentSelectedPosition * indicatorOptions.spacing + currentSelectedPosition * selectedSize
                    val topStart = 0f
                    val maxOffset: Float = indicatorOptions.spacing + selectedSize
                    val left = leftStart + indicatorOptions.positionOffset * maxOffset
                    val right = left + selectedSize
                    val bottom = topStart + rectHeight
                    indicatorRect.set(left, topStart, right, bottom)
                    drawShape(canvas, rectHeight, rectHeight)
                }

                IndicatorOptions.STYLE_FADE -> {
                    val currentSelectedPosition: Int = indicatorOptions.currentPosition
                    val currentOffset: Float = indicatorOptions.positionOffset
                    val currentLeft =
                        currentSelectedPosition * indicatorOptions.spacing + normalSize * currentSelectedPosition
                    // The current dot is skipped once the offset reaches 0.99, leaving only the
                    // incoming dot.
                    if (currentOffset < 0.99) {
                        // Evaluated with fraction currentOffset, start selectedColor and end
                        // normalColor; the next dot below uses the opposite fraction.
                        paint.setColor(
                            argbEvaluator?.evaluate(
                                currentOffset,
                                indicatorOptions.selectedColor,
                                indicatorOptions.normalColor
                            ) as Int
                        )
                        indicatorRect.set(currentLeft, 0f, normalSize + currentLeft, rectHeight)
                        drawShape(canvas, rectHeight, rectHeight)
                    }
                    //the next indicator wraps to the first one after the last position
                    var nextLeft = currentLeft + indicatorOptions.spacing + indicatorOptions.indicatorWidth
                    if (currentSelectedPosition == indicatorOptions.count - 1) {
                        nextLeft = 0f
                    }
                    // Fraction 1 - currentOffset gives the next dot normalColor at offset 0 and
                    // selectedColor at offset 1.
                    paint.setColor(
                        argbEvaluator?.evaluate(
                            1 - currentOffset,
                            indicatorOptions.selectedColor,
                            indicatorOptions.normalColor
                        ) as Int
                    )
                    indicatorRect.set(nextLeft, 0f, normalSize + nextLeft, rectHeight)
                    drawShape(canvas, rectHeight, rectHeight)
                }

                else -> {}
            }
        } else if (indicatorOptions.style == IndicatorOptions.STYLE_COLOR) {
            // In this style normalRadius and selectRadius are the normal and selected widths, and
            // the height also serves as corner radius; the current dot shrinks toward normal width
            // while the next one grows.
            var left: Float
            var right: Float
            var selectedRadius: Float
            for (i in 0..<count) {
                val selectedColor: Int = indicatorOptions.selectedColor
                val space: Float = indicatorOptions.spacing
                val radius: Float = rectHeight
                val normalRadius: Float = indicatorOptions.indicatorWidth
                val selectRadius: Float = indicatorOptions.selectedWidth
                // Dots before the current one sit at i times (space + normalRadius); when the last
                // page is current they shift right by (selectRadius - normalRadius) times the
                // offset, e.g. 4 for widths 16 and 8 at offset 0.5.
                if (i < indicatorOptions.currentPosition) {
                    paint.setColor(indicatorOptions.normalColor)
                    //while the last indicator is selected the preceding ones shift with the offset
                    left = if (indicatorOptions.currentPosition == indicatorOptions.count - 1) {
                        (selectRadius - normalRadius) * indicatorOptions.positionOffset +
                                (i * space + i * normalRadius)
                    } else {
                        i * space + i * normalRadius
                    }
                    indicatorRect.set(left, 0f, left + normalRadius, radius)
                    drawShape(canvas, radius, radius)
                } else if (i == indicatorOptions.currentPosition) {
                    //i.current
                    paint.setColor(selectedColor)
                    if (i == indicatorOptions.count - 1) {
                        paint.setColor(
                            argbEvaluator?.evaluate(
                                indicatorOptions.positionOffset,
                                selectedColor,
                                indicatorOptions.normalColor
                            ) as Int
                        )
                        //最后相当于向左走
                        right = i * (space + normalRadius) + selectRadius
                        // On the last page the right edge stays put and the left edge moves right:
                        // widths 16 and 8 at offset 0.5 give a 12-wide dot, which reaches normal
                        // width at offset 1.
                        left =
                            ((selectRadius - normalRadius) * indicatorOptions.positionOffset
                                    + (right - selectRadius))
                        indicatorRect.set(left, 0f, right, radius)
                        drawShape(canvas, radius, radius)
                    } else {
                        // At offset 1 the current dot is not drawn; below that its right edge
                        // pulls in, giving width normalRadius plus (selectRadius - normalRadius)
                        // times (1 - offset).
                        if (indicatorOptions.positionOffset < 1) {
                            paint.setColor(
                                argbEvaluator
                                    ?.evaluate(
                                        indicatorOptions.positionOffset, selectedColor,
                                        indicatorOptions.normalColor
                                    ) as Int
                            )
                            left = i * space + i * normalRadius
                            right =
                                left + normalRadius + (selectRadius - normalRadius) * (1 - indicatorOptions.positionOffset)
                            indicatorRect.set(left, 0f, right, radius)
                            drawShape(canvas, radius, radius)
                        }
                    }
                    //处理最后一个的问题
                    if (indicatorOptions.currentPosition == (indicatorOptions.count - 1)) {
                        if (indicatorOptions.positionOffset > 0) {
                            paint.setColor(
                                argbEvaluator?.evaluate(
                                    (1 - indicatorOptions.positionOffset),
                                    selectedColor, indicatorOptions.normalColor
                                ) as Int
                            )
                            // Wrap case: dot 0 grows from the strip's left edge, width
                            // normalRadius plus (selectRadius - normalRadius) times the offset.
                            right = 0f + normalRadius + (selectRadius - normalRadius) * indicatorOptions.positionOffset
                            indicatorRect.set(0f, 0f, right, radius)
                            drawShape(canvas, radius, radius)
                        }
                    }
                    else {
                        if (indicatorOptions.positionOffset > 0) {
                            paint.setColor(
                                argbEvaluator?.evaluate(
                                    (1 - indicatorOptions.positionOffset),
                                    selectedColor, indicatorOptions.normalColor
                                ) as Int
                            )
                            // Right edge of the next dot, (i + 1) times (space + normalRadius)
                            // plus selectRadius; for i 1, space 8 and widths 8 and 16 this is 48,
                            // and offset 0.5 puts the left edge at 36, a 12-wide dot.
                            selectedRadius = selectRadius + space + (i * space + i * normalRadius + normalRadius)
                            left = (selectedRadius - normalRadius
                                    - (selectRadius - normalRadius) * indicatorOptions.positionOffset)

                            indicatorRect.set(left, 0f, selectedRadius, radius)
                            drawShape(canvas, radius, radius)
                        }
                    }
                } else if (i != (indicatorOptions.currentPosition + 1) || indicatorOptions.positionOffset == 0f) {
                    //the next indicator is drawn with the current one while scrolling
                    paint.setColor(indicatorOptions.normalColor)
                    // Later dots leave room for one selected width: left is selectRadius minus
                    // normalSize plus i times (space + normalSize).
                    left = selectRadius - normalSize + (i * space + i * normalSize)
                    indicatorRect.set(left, 0f, normalSize + left, radius)
                    drawShape(canvas, radius, radius)
                }
            }
        } else {
            //不定变化形态
            var left = 0f
            // Widths accumulate in left, so with selectedSize 16, normalSize 8, spacing 8 and
            // position 0 the dots start at 0, 24 and 40.
            for (i in 0..<count) {
                val currentSelectedPosition: Int = indicatorOptions.currentPosition
                val radius = if (i == currentSelectedPosition) selectedSize else normalSize
                paint.setColor(if (i == currentSelectedPosition) indicatorOptions.selectedColor else indicatorOptions.normalColor)
                indicatorRect.set(left, 0f, left + radius, rectHeight)
                drawShape(canvas, rectHeight, rectHeight)
                left += radius + indicatorOptions.spacing
            }
        }
    }

    /**
     * Called once per rectangle with the corner radii; the default forwards to onDrawShape, which
     * draws nothing, so a plain IndicatorDrawer paints nothing unless a subclass overrides one of
     * them.
     */
    open fun drawShape(canvas: Canvas, radiusX: Float, radiusY: Float) {
        onDrawShape(canvas)
    }

    open fun onDrawShape(canvas: Canvas) {
    }
}
