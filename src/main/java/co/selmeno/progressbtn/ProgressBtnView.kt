/*
 * Draws a rounded button whose foreground fill grows from left to right on each draw and reports
 * once when the fill spans the full width. Init reads the colors, fill duration and label from
 * styled attributes, and setProgressBtnListener supplies the listener. onDraw advances progress
 * and calls invalidate to request the next draw until the fill is full, then calls onRetry and
 * stops requesting draws. onMeasure stores the chosen size in the private width and height, which
 * onDraw reads.
 */
package co.selmeno.progressbtn

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.common.callbacks.RetryCallback
import app.view.utils.dimensionToDp
import app.view.utils.dpToPx
import co.selmeno.filmgardi.R
import kotlin.math.min

class ProgressBtnView(context: Context, attributeSet: AttributeSet) :
    View(context, attributeSet) {
    /**
     * Filled width in pixels. It only grows while drawing; the player resets it to 0 before it
     * shows the next-episode prompt again.
     */
    var progress = 0f


    /**
     * Set only in onMeasure; these private fields, not the laid-out size, size the background, the
     * fill and the label.
     */
    private var width = 0
    private var height = 0

    private var completionListener: RetryCallback? = null
    /**
     * Makes onRetry fire once per completed fill; any draw that finds progress below the width
     * clears it.
     */
    private var completionNotified = false
    private var duration: Long = 8000

    private lateinit var _paintBackground: Paint
    private lateinit var _paintForeground: Paint
    private lateinit var _paintText: Paint
    private var text: String? = ""
    private var bounds = RectF()

    @ColorInt
    private var backgroundColor = 0

    @ColorInt
    private var foregroundColor = 0

    init {
        // indexes into R.styleable.ProgressBtnView
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ProgressBtnView)
        @ColorInt
        val primaryColor = ContextCompat.getColor(context, R.color.gray_background)
        // Attribute indexes are 0 background color, 1 duration, 2 foreground color and 3 label;
        // missing colors fall back to the color resources.
        backgroundColor = typedArray.getColor(0, primaryColor)
        @ColorInt
        val colorSurface = ContextCompat.getColor(context, R.color.white)
        foregroundColor = typedArray.getColor(2, colorSurface)
        // This replaces the 8000 default with the attribute value, keeping 8000 when the attribute
        // is absent.
        duration =
            typedArray.getInteger(1, duration.toInt()).toLong()
        // A missing attribute gives null here, and a null label skips text drawing in onDraw.
        text = typedArray.getString(3)
        typedArray.recycle()
        _paintBackground = Paint().apply {
            isAntiAlias = true
            color = backgroundColor
        }
        _paintForeground = Paint().apply {
            isAntiAlias = true
            color = foregroundColor
        }
        _paintText = Paint().apply {
            typeface = ResourcesCompat.getFont(context, R.font.heavy)
            textSize = dpToPx(dimensionToDp<Float>(R.dimen._wpp3_4, context.resources)).toFloat()
            color = ContextCompat.getColor(context, R.color.black)
        }
    }

    fun setProgressBtnListener(listener: RetryCallback) {
        completionListener = listener
    }

    private fun getRadius() = dpToPx(dimensionToDp<Float>(R.dimen._wpp1_0, context.resources)).toFloat()

    override fun onDraw(canvas: Canvas?) {
        canvas?.apply {
            val widthTx = this@ProgressBtnView.width.toFloat()
            // advance the filled width by one step of the whole duration
            val progress = progress + widthTx / duration * 18
            bounds.set(0f, 0f, widthTx, this@ProgressBtnView.height.toFloat())
            drawRoundRect(bounds, getRadius(), getRadius(), _paintBackground)

            // This tests the stored value, not the candidate above. A view whose fill has reached
            // the width calls onRetry once, until progress is reset.
            if (this@ProgressBtnView.progress >= widthTx) {
                if (!completionNotified) { completionNotified = true; completionListener?.onRetry() }
                drawRoundRect(bounds, getRadius(), getRadius(), _paintForeground)
            } else {
                completionNotified = false
                // Storing the candidate makes the next draw continue from it; the last step may
                // pass the width, and the draw after it takes the completed branch.
                this@ProgressBtnView.progress = progress
                bounds.set(0f, 0f, progress, this@ProgressBtnView.height.toFloat())
                drawRoundRect(bounds, getRadius(), getRadius(), _paintForeground)
                // Requests another onDraw; the completed branch omits this, so drawing stops once
                // the fill is full until progress is reset and the view is invalidated again.
                invalidate()
            }
            text?.let {
                bounds.set(0f, 0f, this@ProgressBtnView.width.toFloat(), this@ProgressBtnView.height.toFloat())
                // Subtracting half the text width from the centre x centres the label; the
                // baseline sits a fixed dimension below the vertical centre.
                val textLength = _paintText.measureText(it) / 2
                val textX = bounds.centerX() - textLength
                val textY = bounds.centerY() +
                        dpToPx(dimensionToDp<Float>(R.dimen._wpp0_7, context.resources)).toFloat()
                drawText(it, textX, textY, _paintText)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val specModeWidth = MeasureSpec.getMode(widthMeasureSpec)
        var specSizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        val specModeHeight = MeasureSpec.getMode(heightMeasureSpec)
        var specSizeHeight = MeasureSpec.getSize(heightMeasureSpec)

        val defaultWidth =
            dpToPx(dimensionToDp<Float>(R.dimen._wpp22_4, context.resources)).toInt()
        val defaultHeight =
            dpToPx(dimensionToDp<Float>(R.dimen._wpp8_8, context.resources)).toInt()
        // EXACTLY keeps the given size, AT_MOST caps it at the default (a limit of 1000 with a
        // default of 300 gives 300), and UNSPECIFIED uses the default.
        when (specModeWidth) {
            MeasureSpec.EXACTLY -> {}
            MeasureSpec.AT_MOST -> {
                specSizeWidth = min(specSizeWidth, defaultWidth)
            }
            MeasureSpec.UNSPECIFIED -> {
                specSizeWidth = defaultWidth
            }
            else -> specSizeWidth = 0
        }

        width = specSizeWidth
        // Height follows the same rules with its own default.
        when (specModeHeight) {
            MeasureSpec.EXACTLY -> {}
            MeasureSpec.AT_MOST -> {
                specSizeHeight = min(specSizeHeight, defaultHeight)
            }
            MeasureSpec.UNSPECIFIED -> {
                specSizeHeight = defaultHeight
            }
            else -> specSizeHeight = 0
        }

        height = specSizeHeight

        setMeasuredDimension(width, height)
    }
}
