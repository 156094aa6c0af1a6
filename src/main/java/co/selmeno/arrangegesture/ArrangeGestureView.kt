/*
 * A horizontal range bar: two circular handles sit on a gray track, and the stretch between them
 * is drawn in the active color. Touches pass through the touch listener into a GestureDetector
 * whose CircleGestureListener calls updateCircle. updateCircle picks a handle and passes the step
 * to moveLeftCircle or moveRightCircle, which clamp it, report it through the DimensionListener
 * and invalidate so onDraw repaints. The handles are stored as outer edges, leftPosition and
 * rightPosition, and every circle and icon position is derived from them and the view height.
 * onMeasure rebuilds both edges from the values given to setOffsetLeft and setOffsetRight.
 */
package co.selmeno.arrangegesture

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.ui.attrs.StyleAttributes
import app.gesture.callbacks.DimensionListener
import app.gesture.direction.SwipeDirection
import app.gesture.listener.CircleGestureListener
import app.ui.util.dimension
import app.ui.util.scale
import co.selmeno.filmgardi.R
import kotlin.math.abs
import kotlin.math.min

class ArrangeGestureView constructor(
    context: Context,
    attributeSet: AttributeSet
) : View(context, attributeSet) {

    private var height: Int = 0
    private var width: Int = 0
    private var rightPosition: Int = 0 // Right edge of the right circle; the active line ends here
    private var leftPosition: Int = 0 // Left edge of the left circle; the active line starts here
    private lateinit var gestureDetector: GestureDetector
    private var listener: DimensionListener? = null
    private val bounds = Rect()
    /**
     * Half the height is both the y of the track and the circle radius, so each circle fills the
     * view vertically; for a 60-pixel height the centre line is at y 30 and the radius is 30.
     */
    private val fixedHeight get() = height / 2.0f
    private val radiusCircle get() = height / 2.0f
    /**
     * Track length reported to the listener: the width less one circle diameter. With width 600
     * and height 60 it is 540, and a reported handle position runs from 0 to 540.
     */
    private val fixedWidth get() = width - (2 * fixedHeight).toInt()
    private val centralXCircleLeft get() = (leftPosition + height / 2.0f)
    private val centralXCircleRight get() = rightPosition - height / 2.0f
    /**
     * Inset of the arrow icons from each side of their circle.
     */
    private val handleInset: Int = dimension(R.dimen._wpp1_0, resources).scale().toInt()
    private var rightOffset: Int = 0
    private var leftOffset: Int = 0
    /**
     * Set only by a nonzero offset, so onMeasure can tell a saved position from the default ends.
     */
    private var hasRightOffset = false
    private var hasLeftOffset = false
    /**
     * Set when the left circle keeps the drag although the touch is nearer the right one; it holds
     * until ACTION_UP.
     */
    private var stuck = false
    /**
     * True while the two circles touch; a drag then moves only the circle its direction can move,
     * and onDraw hides one arrow.
     */
    var atEdge = false
    /**
     * First touch x of the last handled step; a match tells updateCircle the same gesture is still
     * going and dragTarget holds.
     */
    private var lastTouchX = 0f
    private var dragTarget = 0f // 1f while the left circle is dragged, 2f for the right one
    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = object : OnTouchListener {
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            // A new gesture starts with no circle chosen.
            if (event?.action == MotionEvent.ACTION_DOWN) {
                dragTarget = 0f
            }
            gestureDetector.onTouchEvent(event)
            // Clearing these on ACTION_UP makes the next gesture choose its circle again by
            // distance (by direction while the circles touch).
            if (event?.action == MotionEvent.ACTION_UP) {
                lastTouchX = 0f
                stuck = false
            }
            // Returning true keeps the view receiving the rest of the gesture's events.
            return true
        }
    }

    private var activeColor = 0

    private lateinit var drawableLeft: Drawable
    private lateinit var drawableRight: Drawable
    private lateinit var deActiveLinePaint: Paint
    private lateinit var activeLinePaint: Paint
    private lateinit var circlePaint: Paint
    private lateinit var circleShadowPaint: Paint

    init {
        val circleGestureListener = CircleGestureListener(::updateCircle)
        gestureDetector = GestureDetector(context, circleGestureListener)
        with(context.obtainStyledAttributes(StyleAttributes.attributeIds)) {
            val min = getInteger(3, 0)
            val max = getInteger(2, 100)
            // Index 0 gives the active color for the active line and both circles, with blue as
            // the fallback.
            activeColor =
                getColor(0, ContextCompat.getColor(context, R.color.blue))
            ResourcesCompat.getDrawable(context.resources, R.drawable.ic_arrow_right_white_3_2pp, null)?.let {
                drawableRight = it
            }
            ResourcesCompat.getDrawable(context.resources, R.drawable.ic_arrow_left_white_3_2pp, null)?.let {
                drawableLeft = it
            }
            // The TypedArray is handed back for reuse once every value is read.
            recycle()
        }
        deActiveLinePaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.gray)
            style = Paint.Style.FILL
            strokeWidth = dimension(R.dimen._wpp1_5, context.resources).scale().toInt().toFloat()
        }
        activeLinePaint = Paint().apply {
            color = activeColor
            style = Paint.Style.FILL
            strokeWidth = dimension(R.dimen._wpp1_5, context.resources).scale().toInt().toFloat()
        }
        circlePaint = Paint().apply {
            color = activeColor
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        // Drawn after each filled circle with the same centre and radius, so it outlines the
        // circle in translucent black.
        circleShadowPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.black_transparent_10)
            style = Paint.Style.STROKE
            strokeWidth = dimension(R.dimen._wpp0_2, resources).scale().toFloat()
            isAntiAlias = true
        }
        setOnTouchListener(touchListener)
    }

    /**
     * Chooses the circle a drag step moves: by direction while the circles touch, by the earlier
     * choice while the gesture's first touch point is unchanged, and otherwise by which outer
     * edge, leftPosition or rightPosition, is nearer the first touch point.
     */
    fun updateCircle(deltaX: Float, firstPointTouch: Float, direction: SwipeDirection) {

        val distanceLeftCircle = abs(leftPosition - firstPointTouch)
        val distanceRightCircle = abs(rightPosition - firstPointTouch)

        if (atEdge) {
            // A new gesture on touching circles takes the one its direction can move, and keeps it
            // for the whole gesture.
            if (dragTarget == 0f) {
                dragTarget = if (direction == SwipeDirection.RIGHT) 2.0f else 1.0f
                lastTouchX = firstPointTouch
            }
            // Tests whether the step would leave a gap between the circles; if so, atEdge is
            // cleared and this step moves nothing. Example, height 60: left 100, right 160, delta
            // 10 gives 170, not below 160, so the circles stay touching and the left one moves.
            val isAtEdge = if (dragTarget == 1.0f) (leftPosition + deltaX) + 2 * fixedHeight < rightPosition
            else (rightPosition - deltaX) - (2 * fixedHeight) > leftPosition
            if (isAtEdge) {
                atEdge = false
                return
            }
            if (dragTarget == 1.0f) {
                moveLeftCircle(deltaX, direction)
                return
            }
            if (dragTarget == 2.0f) {
                moveRightCircle(deltaX, direction)
                return
            }
        }

        if (lastTouchX == firstPointTouch) {
            if (dragTarget == 1.0f) {
                moveLeftCircle(deltaX, direction)
                return
            }
            if (dragTarget == 2.0f) {
                moveRightCircle(deltaX, direction)
                return
            }
        }

        // When both distances are equal, neither branch moves a circle, though lastTouchX is still
        // recorded.
        if (distanceLeftCircle < distanceRightCircle) {
            moveLeftCircle(deltaX, direction)
            dragTarget = 1.0f
        }
        if (distanceRightCircle < distanceLeftCircle) {
            when {
                // Keeps the left circle when it was already the target and the right edge wins by
                // less than twice the height. Example, height 60: left 100, right 300, touch 220
                // gives distances 120 and 80; the gap of 40 is under 120, so the left circle keeps
                // moving and stuck is set.
                distanceLeftCircle - distanceRightCircle < height * 2 && dragTarget == 1.0f -> {
                    stuck = true
                    moveLeftCircle(deltaX, direction)
                    dragTarget = 1.0f
                    return
                }
                stuck -> {
                    moveLeftCircle(deltaX, direction)
                    dragTarget = 1.0f
                    return
                }
            }
            moveRightCircle(deltaX, direction)
            dragTarget = 2.0f
        }
        lastTouchX = firstPointTouch
    }

    /**
     * deltaX is subtracted for LEFT and added for RIGHT, so it is read as a distance whose sense
     * comes from direction. The listener gets the track length and the right circle's left edge, a
     * value on the 0..fixedWidth scale.
     */
    fun moveRightCircle(
        deltaX: Float,
        direction: SwipeDirection
    ) {
        when (direction) {
            SwipeDirection.LEFT -> {
                // A step that would overlap the left circle clamps the right circle against it and
                // sets atEdge. Example, height 60: left 100, right 170, delta 20 gives 90, which
                // is at most 100, so right becomes 160 and the listener gets 100.
                if ((rightPosition - deltaX) - (2 * fixedHeight) <= leftPosition) {
                    atEdge = true
                    rightPosition = leftPosition + (2 * fixedHeight).toInt()
                    listener?.onOffsetChanged(fixedWidth, rightPosition - (2 * fixedHeight).toInt())
                    invalidate()
                    return
                }
                rightPosition -= deltaX.toInt()
                listener?.onOffsetChanged(fixedWidth, rightPosition - (2 * fixedHeight).toInt())
                invalidate()
            }
            SwipeDirection.RIGHT -> {
                // A step past the view's right edge is dropped whole rather than clamped, so the
                // circle can stop up to one step short of the edge.
                if (rightPosition + deltaX.toInt() <= width) {
                    rightPosition += deltaX.toInt()
                    listener?.onOffsetChanged(fixedWidth, rightPosition - (2 * fixedHeight).toInt())
                    invalidate()
                }
            }
        }
    }

    fun moveLeftCircle(
        deltaX: Float,
        direction: SwipeDirection
    ) {
        // leftPosition is reported as it is, since the left circle's outer edge is already on the
        // 0..fixedWidth scale.
        when (direction) {
            SwipeDirection.LEFT -> {
                // As on the right, a step past the left edge is dropped whole.
                if (leftPosition - deltaX >= 0) {
                    leftPosition -= deltaX.toInt()
                    listener?.onSizeChanged(fixedWidth, leftPosition)
                    invalidate()
                }
            }
            SwipeDirection.RIGHT -> {
                // A step reaching the right circle clamps the left circle against it and sets
                // atEdge.
                if (leftPosition + deltaX + (2 * fixedHeight) >= rightPosition) {
                    atEdge = true
                    leftPosition = rightPosition - (2 * fixedHeight).toInt()
                    listener?.onSizeChanged(fixedWidth, leftPosition)
                    invalidate()
                }
                else {
                    leftPosition += deltaX.toInt()
                    listener?.onSizeChanged(fixedWidth, leftPosition)
                    invalidate()
                }
            }
        }
    }

    /**
     * drawRightDrawable uses the box inside the left circle and drawLeftDrawable the box inside
     * the right circle; each box is the circle's square less handleInset on every side.
     */
    private val topDrawableOnCircle get() = handleInset
    private val bottomDrawableOnCircle get() = height - handleInset
    private val leftDrawableRightOnCircle get() = leftPosition + handleInset
    private val leftDrawableLeftOnCircle get() = (rightPosition - height).toInt() + handleInset
    private val rightDrawableLeftOnCircle get() = rightPosition - handleInset
    private val rightDrawableRightOnCircle get() = (leftPosition + height).toInt() - handleInset

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.apply {
            drawLine(0f, fixedHeight, this@ArrangeGestureView.width.toFloat(), fixedHeight, deActiveLinePaint)
            drawLine(
                leftPosition.toFloat(),
                fixedHeight,
                rightPosition.toFloat(),
                fixedHeight,
                activeLinePaint
            )
            drawCircle(
                centralXCircleLeft,
                fixedHeight,
                radiusCircle,
                circlePaint
            )
            drawCircle(
                centralXCircleLeft,
                fixedHeight,
                radiusCircle,
                circleShadowPaint
            )
            drawCircle(
                centralXCircleRight,
                fixedHeight,
                radiusCircle,
                circlePaint
            )
            drawCircle(
                centralXCircleRight,
                fixedHeight,
                radiusCircle,
                circleShadowPaint
            )
            // While the circles touch, only one icon is drawn: the one on the left circle when
            // that circle was dragged, otherwise the one on the right circle.
            if (atEdge) {
                if (dragTarget == 1.0f) {
                    drawRightDrawable()
                } else {
                    drawLeftDrawable()
                }
            } else {
                drawLeftDrawable()
                drawRightDrawable()
            }
        }
    }

    fun Canvas.drawRightDrawable() {
        bounds.set(
            leftDrawableRightOnCircle,
            topDrawableOnCircle,
            rightDrawableRightOnCircle,
            bottomDrawableOnCircle
        )
        // Both icon draws share one Rect, so each call sets it just before drawing.
        drawableRight.bounds = bounds
        drawableRight.draw(this)
    }

    fun Canvas.drawLeftDrawable() {
        bounds.set(
            leftDrawableLeftOnCircle,
            topDrawableOnCircle,
            rightDrawableLeftOnCircle,
            bottomDrawableOnCircle
        )
        drawableLeft.bounds = bounds
        drawableLeft.draw(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize =  MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Fallback sizes come from dimension resources and are capped by the parent's limit under
        // AT_MOST.
        width = when (widthMode) {
            MeasureSpec.EXACTLY -> {widthSize}
            MeasureSpec.AT_MOST -> {min(widthSize, dimension(R.dimen._wpp90_0, context.resources).scale().toInt())}
            MeasureSpec.UNSPECIFIED -> {dimension(R.dimen._wpp90_0, context.resources).scale().toInt()}
            else -> {0}
        }
        height = when (heightMode) {
            MeasureSpec.EXACTLY -> {heightSize}
            MeasureSpec.AT_MOST -> {min(heightSize, dimension(R.dimen._wpp5_9, context.resources).scale().toInt())}
            MeasureSpec.UNSPECIFIED -> {dimension(R.dimen._wpp5_9, context.resources).scale().toInt()}
            else -> {0}
        }
        // Both edges are rebuilt on every measure, so a drag position not saved back through the
        // setters is lost. Example, width 600, height 60, right offset 400: 600 - (540 - 400)
        // gives 460, and the listener would report 460 - 60 = 400 again.
        rightPosition = if (hasRightOffset) width - (fixedWidth - rightOffset) else width
        leftPosition = if (hasLeftOffset) leftOffset else 0
        if (atEdge) {
            // While the circles touch, this picks which icon stays: with the right edge in the
            // left half of the track the right circle counts as dragged, otherwise the left one.
            dragTarget = if (rightPosition < fixedWidth / 2) 2.0f else 1.0f
        }
        setMeasuredDimension(width, height)
    }

    /**
     * A zero offset is ignored and leaves the handle at its default end; the value takes effect at
     * the next onMeasure.
     */
    fun setOffsetRight(offset: Int) {
        if (offset != 0) {
            hasRightOffset = true
            rightOffset = offset
        }
    }

    fun setOffsetLeft(offset: Int) {
        if (offset != 0) {
            hasLeftOffset = true
            leftOffset = offset
        }
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one.
     */
    fun setListener(listener: DimensionListener) {
        this.listener = listener
    }
}
