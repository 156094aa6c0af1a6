/*
 * Shows a bound layout as a bottom sheet in its own full-screen, semi-transparent window, which it
 * adds through WindowManager as soon as it is constructed. The content sits inside a GrabberView.
 * onScrolled moves that view's top edge, and onLayout keeps it, because after the first pass fixes
 * restTop it lays each child out from its current top. Touches go to a GestureDetector whose
 * listener gets this overlay as its ScrollCallback; when the finger lifts, the sheet is either
 * dismissed or moved back to restTop. dismiss slides the sheet off-screen, then removes the window
 * once the 300 ms animation is over.
 */
package app.sheet

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.PixelFormat
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.gesture.direction2.ScrollDirection
import app.sheet.gesture.ScrollGestureListener
import app.sheet.scroll.ScrollCallback
import app.sheet.scroll.ViewBinder
import app.util.dpToPx
import app.util.getDimension
import co.selmeno.filmgardi.R

class SheetOverlay(context: Context, private val binding: ViewBinding) : ViewGroup(context),
    ScrollCallback {
    /**
     * Top of the sheet at rest. It is set once on the first layout, and the release logic compares
     * against it.
     */
    private var restTop = 0

    /**
     * These fields shadow View's measuredWidth and measuredHeight inside this class and hold the
     * size chosen in onMeasure.
     */
    private var measuredWidth = 0

    private var measuredHeight = 0

    /**
     * Held only between attachTo and the end of dismiss.
     */
    private var gestureParentListener: ViewBinder? = null

    private val gestureDetector = GestureDetector(context, ScrollGestureListener(this))

    /**
     * Full display size from system resources, used for the window size, as the measure fallback
     * and as the lower bound in onScrolled.
     */
    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels

    private val screenHeight = Resources.getSystem().displayMetrics.heightPixels

    private val bottomMargin = (getDimension(R.dimen._wpp30_0, context.resources) as Number).dpToPx().toInt()

    private var firstLayout = true

    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = object : OnTouchListener {
        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            // Every event goes to the detector first, so scrolling works whatever the release
            // branch below decides.
            gestureDetector.onTouchEvent(motionEvent)

            if (motionEvent.action == MotionEvent.ACTION_UP) {
                for (i in 0 until childCount) {
                    val child = getChildAt(i)
                    if (child.visibility == GONE) {
                        continue
                    }

                    // Dismiss when dragged to or below the rest position or tapped above the sheet,
                    // otherwise move it back down to the rest position
                    when {
                        // A release at or below rest dismisses, including one on a sheet that was
                        // never dragged up.
                        child.top >= restTop -> {
                            dismiss(this@SheetOverlay)
                            return true
                        }
                        // Above rest, a DOWN step equal to the gap lands the top exactly on
                        // restTop: with restTop 800 and top 650 the step is 150.
                        child.top in 0 until restTop -> {
                            onScrolled(
                                (restTop - child.top).toFloat(),
                                ScrollDirection.DOWN
                            )
                            return true
                        }
                        motionEvent.rawY < child.y -> {
                            dismiss(this@SheetOverlay)
                            return true
                        }
                    }
                }
            }
            // Returning true for every event keeps this view receiving the whole gesture,
            // including the ACTION_UP checked above.
            return true
        }
    }

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.black_transparent_50))
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        // The GrabberView fills the overlay, and its own onLayout places the bound root below the
        // grip.
        val dialogLayout = GrabberView(context)

        dialogLayout.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        dialogLayout.addView(binding.root)
        addView(dialogLayout)

        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val params = WindowManager.LayoutParams()
        params.width = screenWidth
        params.height = screenHeight
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION
        params.format = PixelFormat.TRANSLUCENT
        // Because the window is added here, constructing a SheetOverlay shows it at once; dismiss
        // does the matching removal.
        manager.addView(this, params)

        setOnTouchListener(touchListener)
    }

    override fun onScrolled(
        distance: Float,
        direction: ScrollDirection
    ) {
        // The full distance is applied, and the bound is set only when the top already lies at or
        // past it: from top 30, an UP step of 50 gives -20, and the next UP step sets 0.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                if (direction == ScrollDirection.UP) {
                    if (child.top > 0) {
                        child.top = (child.top - distance).toInt()
                    } else {
                        child.top = 0
                    }
                } else {
                    if (child.top < screenHeight) {
                        child.top = (child.top + distance).toInt()
                    } else {
                        child.top = screenHeight
                    }
                }
            }
            // The new top persists because onLayout lays out from each child's current top after
            // the first pass.
            requestLayout()
        }
    }

    fun dismiss(overlay: ViewGroup) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }

            // Only the first visible child, the sheet, is animated, sliding one screen height
            // down.
            val animation = ObjectAnimator.ofFloat(child, "translationY", 0f, screenHeight.toFloat())
            animation.interpolator = AccelerateDecelerateInterpolator()
            animation.duration = 300
            animation.start()
            break
        }

        // The 300 ms delay matches the animation. The attachment check means a second call made
        // within that time removes the window only once.
        postDelayed({
            if (!overlay.isAttachedToWindow) return@postDelayed
            val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            manager.removeViewImmediate(overlay)
            setOnTouchListener(null)
            gestureParentListener = null
        }, 300)
    }

    /**
     * Returns this so the call can be chained after construction; the ViewBinder receives the
     * binding and a lambda that dismisses this overlay.
     */
    fun attachTo(gestureParentListener: ViewBinder): SheetOverlay {
        this.gestureParentListener = gestureParentListener
        gestureParentListener.bindView(binding, { dismiss(this@SheetOverlay) })
        return this
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only a back key press is handled; every other key event returns false without being
        // dispatched to children.
        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss(this@SheetOverlay)
            return true
        }
        return false
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            // The cast requires every child to be a ViewGroup, as the GrabberView added in init
            // is.
            val child = getChildAt(i) as ViewGroup
            if (child.visibility == GONE) {
                continue
            }

            for (j in 0 until childCount) {
                val childView = child.getChildAt(j)
                if (childView.visibility == GONE) {
                    continue
                }

                var verticalStartX = child.top
                if (firstLayout) {
                    // First pass: rest the sheet so its content ends bottomMargin above the bottom
                    firstLayout = false
                    // With a sheet measured 2000 tall, content 1200 tall and bottomMargin 90, the
                    // rest top is 2000 - 1200 - 90 = 710.
                    verticalStartX = child.measuredHeight - childView.measuredHeight - bottomMargin
                    restTop = verticalStartX
                }

                // Each child spans the full width from its top down to the overlay's bottom, so
                // moving the top changes the child's height instead of shifting it.
                child.layout(l, verticalStartX, r, b)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        when (widthMode) {
            // When the parent leaves a dimension open, it falls back to the display size.
            MeasureSpec.AT_MOST -> measuredWidth = Math.min(screenWidth, widthSize)
            MeasureSpec.UNSPECIFIED -> measuredWidth = screenWidth
            MeasureSpec.EXACTLY -> measuredWidth = widthSize
            else -> measuredWidth = screenWidth
        }

        when (heightMode) {
            MeasureSpec.AT_MOST -> measuredHeight = Math.min(screenHeight, heightSize)
            MeasureSpec.UNSPECIFIED -> measuredHeight = screenHeight
            MeasureSpec.EXACTLY -> measuredHeight = heightSize
            else -> measuredHeight = screenHeight
        }

        setMeasuredDimension(measuredWidth, measuredHeight)
    }
}
