/*
 * Draws a white panel with only its top corners rounded and a grip handle near its top, and lays
 * out its children centred below that handle. onMeasure stores the chosen size in the width and
 * height fields, and onDraw and onLayout read those fields, so drawing and placement follow the
 * last measure pass. The first measure also starts a slide-up animation from the measured height
 * to zero. The grip is a line from 45% to 55% of the width at 5% of the height, with a filled half
 * circle at each end.
 */
package app.sheet

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import app.util.dpToPx
import app.util.getDimension
import co.selmeno.filmgardi.R

class GrabberView(context: Context) : ViewGroup(context) {

    private val cornerRadius = (getDimension(R.dimen._wpp5_0, context.resources) as Number).dpToPx().toInt()

    /**
     * Size used when the parent leaves width or height open; both read the same dimension
     * resource.
     */
    private var defaultWidth = (getDimension(R.dimen._wpp100_0, context.resources) as Number).dpToPx().toInt()
    private var defaultHeight = (getDimension(R.dimen._wpp100_0, context.resources) as Number).dpToPx().toInt()

    /**
     * These float fields shadow View's width and height inside this class, so this.height in
     * onLayout reads the value stored by onMeasure, not the laid-out size.
     */
    private var width = defaultWidth.toFloat()
    private var height = defaultHeight.toFloat()

    /**
     * Limits the slide-in animation to the first measure pass.
     */
    private var firstLayout = true
    private val strokePaint: Paint
    private val fillPaint: Paint

    init {

        // Grip Line
        val paint = Paint()
        paint.strokeWidth = (getDimension(R.dimen._wpp1_6, context.resources) as Number).dpToPx().toFloat()
        paint.color = ContextCompat.getColor(context, R.color.gray_mid_light)
        // FILL_AND_STROKE with the stroke width above gives the grip line its thickness; unlike
        // the end caps, this paint is not anti-aliased.
        paint.style = Paint.Style.FILL_AND_STROKE
        strokePaint = paint

        // Grip Shape
        val paintCurve = Paint()
        paintCurve.isAntiAlias = true
        paintCurve.color = ContextCompat.getColor(context, R.color.gray_mid_light)
        paintCurve.style = Paint.Style.FILL
        fillPaint = paintCurve

        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        outlineProvider = getOutlineProviderView()
        // Clipping to the outline applies the rounded top corners to the background and to every
        // child.
        clipToOutline = true
    }

    private fun getOutlineProviderView(): ViewOutlineProvider {
        return object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Extend below the view so only the top corners are rounded
                outline.setRoundRect(
                    0,
                    0,
                    view.width,
                    view.height + cornerRadius,
                    cornerRadius.toFloat()
                )
            }
        };
    }

    /**
     * Reused for both end caps, so onDraw builds no new rectangle per frame.
     */
    val rect = RectF()

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) {
            return
        }
        super.onDraw(canvas)
        // Left cap bounds: 10 px wide, centred on the line's left end, and twice the dimension
        // read here in height; with width 1080 and height 2000 the rectangle spans x 481 to 491
        // around y 100.
        rect.set(
            0.45F * width - 5F, 0.05F * height - (getDimension(R.dimen._wpp0_8, context.resources) as Number).dpToPx().toFloat(),
            0.45F * width + 5F, 0.05F * height + (getDimension(R.dimen._wpp0_8, context.resources) as Number).dpToPx().toFloat()
        )
        // Start 90 with sweep 180 runs clockwise from the bottom, through the left side, to the
        // top, giving the left half circle; useCenter true fills it as a wedge.
        canvas.drawArc(
            rect,
            90F,
            180F,
            true,
            fillPaint
        )

        // With width 1080 the line runs from x 486 to x 594.
        canvas.drawLine(
            0.45F * width,
            0.05F * height,
            0.55F * width,
            0.05F * height,
            strokePaint
        )

        rect.set(
            0.55F * width - 5F, 0.05F * height - (getDimension(R.dimen._wpp0_8, context.resources) as Number).dpToPx().toFloat(),
            0.55F * width + 5F, 0.05F * height + (getDimension(R.dimen._wpp0_8, context.resources) as Number).dpToPx().toFloat()
        )
        // Start 270 with sweep 180 runs from the top through the right side, giving the right cap.
        canvas.drawArc(
            rect,
            270F,
            180F,
            true,
            fillPaint
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }
            // Centers each child. A width of 1080 and a child 1000 wide leave 40 on each
            // side.
            val horizontalMargin = (right - left - child.measuredWidth) / 2
            // Children start this far below the grip line, which sits at 5% of the stored height,
            // and stretch to the bottom edge.
            val verticalMargin = (getDimension(R.dimen._wpp7_0, context.resources) as Number).dpToPx().toInt()
            child.layout(
                horizontalMargin,
                verticalMargin + (this.height * 0.05F).toInt(),
                right - left - horizontalMargin,
                bottom - top
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        when (widthMode) {
            // AT_MOST caps the default width by the parent's limit; EXACTLY takes the parent's
            // size as given.
            MeasureSpec.AT_MOST -> width = Math.min(defaultWidth, widthSize).toFloat()
            MeasureSpec.UNSPECIFIED -> width = defaultWidth.toFloat()
            MeasureSpec.EXACTLY -> width = widthSize.toFloat()
            else -> width = defaultWidth.toFloat()
        }

        when (heightMode) {
            // AT_MOST keeps the height stored by the previous pass, which starts as defaultHeight.
            MeasureSpec.AT_MOST -> height = height
            MeasureSpec.UNSPECIFIED -> height = defaultHeight.toFloat()
            MeasureSpec.EXACTLY -> height = heightSize.toFloat()
            else -> height = defaultHeight.toFloat()
        }

        setMeasuredDimension(
            resolveSizeAndState(width.toInt(), widthMeasureSpec, 0),
            resolveSizeAndState(height.toInt(), heightMeasureSpec, 0)
        )

        // The animation starts here rather than in onDraw so its start offset is the height just
        // measured: the view begins one full height below its place and eases up over 300 ms.
        if (firstLayout) {
            firstLayout = false
            val animation = ObjectAnimator.ofFloat(this, "translationY", height, 0f)
            animation.interpolator = AccelerateDecelerateInterpolator()
            animation.duration = 300
            animation.start()
        }

    }
}
