/*
 * Draws a horizontal row of dotCount filled circles in paint's color, where the dot at activeIndex
 * uses the animated dotRadius and every other dot uses the fixed R.dimen._wpp0_9 radius. onMeasure
 * picks the size and puts dotX at offsetX, then onDraw walks dotX right one R.dimen._wpp5_0 step
 * per dot and puts it back to offsetX after the last dot, so every frame starts from the same x.
 * onLayout starts runPulseAnimation, which grows the active dot from 1 to 1.5 times the base
 * radius over 150 ms and then runs a reverse animator driven by DotProgressAnimator. The running
 * animator is kept in animation so that onDetachedFromWindow can remove its listeners.
 */
package co.selmeno.dotprogress

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import app.progress.DotProgressAnimator
import app.progress.ResourceIdHolder
import app.view.utils.dimensionToDp
import app.view.utils.dpToPx
import co.selmeno.filmgardi.R
import kotlin.math.min

class DotProgressBarView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {
    private val paint: Paint = Paint()
    lateinit var animation: ValueAnimator
    var dotRadius = 0f
    private var dotX = 40f
    /**
     * 25 is half of the 50 px desiredHeight that onMeasure falls back to.
     */
    private var dotY = 25f
    private var interpolator = LinearInterpolator()
    private var dotColor: Int = 0
    var dotCount: Int = 0
    private var measuredWidth: Int = 0
    private var measuredHeight: Int = 0
    /**
     * Read on demand, so it follows the latest measuredWidth: half the width minus one dot step,
     * which puts the first dot one step left of centre.
     */
    private val offsetX: Float
        get() = measuredWidth / 2f -
                dpToPx(dimensionToDp<Number>(R.dimen._wpp5_0, context.resources)).toFloat()
    /**
     * Compared in onDraw to pick the single dot that gets dotRadius; an index outside 0 until
     * dotCount leaves every dot at the base size.
     */
    var activeIndex = 0

    init {
        val attributes = context.obtainStyledAttributes(attributeSet, ResourceIdHolder.attributeIds)

        // Indexes 0 and 1 follow the order of ResourceIdHolder.attributeIds; the defaults are
        // gray_dark and 3 dots.
        dotColor = attributes.getColor(0, ContextCompat.getColor(context, R.color.gray_dark))
        dotCount = attributes.getInteger(1, 3)
        paint.color = dotColor
        paint.flags = Paint.ANTI_ALIAS_FLAG

        attributes.recycle()
    }

    fun runPulseAnimation() {

        val animator = ValueAnimator.ofFloat(1F, 1.5F)
        this.animation = animator
        animator.interpolator = interpolator
        animator.duration = 150
        animator.addUpdateListener {
            // Reads the value from the animator stored in animation, not from the lambda's own
            // argument.
            val value = animation.animatedValue as Float

            this.dotRadius =
                dpToPx(dimensionToDp<Number>(R.dimen._wpp0_9, context.resources)).toFloat() * value

            invalidate()

            // At full scale, shrink the dot back with a reverse animation
            if (value == 1.5F) {
                val reverseAnimator = ValueAnimator.ofFloat(1.5F, 1F)
                this.animation = reverseAnimator
                reverseAnimator.interpolator = interpolator
                reverseAnimator.duration = 150
                reverseAnimator.addUpdateListener(DotProgressAnimator(this))
                // animation now refers to reverseAnimator, so this starts the shrink back to scale
                // 1.
                animation.start()
            }
        }
        animator.start()
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Guards the lateinit field, which stays unset if the view is detached before onLayout has
        // ever run.
        if (this::animation.isInitialized) {
            animation.removeAllUpdateListeners()
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        for (i in 0 until dotCount) {
            if (i == activeIndex) {
                canvas.drawCircle(dotX, dotY, dotRadius, paint)
            } else {
                canvas.drawCircle(
                    dotX,
                    dotY,
                    dpToPx(dimensionToDp<Number>(R.dimen._wpp0_9, context.resources)).toFloat(),
                    paint
                )
            }
            // dotX changes while drawing, so the next dot is placed one step to the right.
            dotX += dpToPx(dimensionToDp<Number>(R.dimen._wpp5_0, context.resources)).toFloat()
            if (i == dotCount - 1) {
                // Resetting after the last dot means the next onDraw begins at offsetX instead of
                // drifting further right.
                dotX = offsetX
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Every layout pass starts a new pulse and replaces the animator held in animation.
        runPulseAnimation()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)


        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val desiredWidth = dpToPx(dimensionToDp<Number>(R.dimen._wpp48_7, context.resources)).toInt()
        val desiredHeight = 50

        // Under AT_MOST the width is capped at 200 px, so a 300 px limit gives 200 and a 150 px
        // limit gives 150.
        measuredWidth = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.AT_MOST -> min(widthSize, 200)
            MeasureSpec.UNSPECIFIED -> desiredWidth
            else -> 0
        }

        measuredHeight = when (heightMode) {
            // An AT_MOST limit of 40 gives 40, and a limit of 80 gives the desired 50.
            MeasureSpec.AT_MOST -> min(heightSize, desiredHeight)
            MeasureSpec.UNSPECIFIED -> desiredHeight
            MeasureSpec.EXACTLY -> heightSize
            else -> 0
        }

        // Must follow the measuredWidth assignment, because offsetX is derived from it.
        dotX = offsetX
        setMeasuredDimension(measuredWidth, measuredHeight)
    }
}
