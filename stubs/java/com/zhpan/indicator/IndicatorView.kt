package com.zhpan.indicator

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.indicator.drawing.RoundedIndicatorDrawer
import app.indicator.options.IndicatorOptions

/**
 * Stand-in for the page indicator view of com.zhpan.indicator (not served here). It draws the
 * app's own indicator drawer (rounded bars) for the pages of a ViewPager and follows the pager's
 * scrolling; the look is set through indicatorOptions before setupWithViewPager.
 */
class IndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs), ViewPager.OnPageChangeListener {

    val indicatorOptions = IndicatorOptions()
    private val drawer = RoundedIndicatorDrawer(indicatorOptions)
    private var viewPager: ViewPager? = null

    fun setupWithViewPager(pager: ViewPager) {
        viewPager?.removeOnPageChangeListener(this)
        viewPager = pager
        pager.addOnPageChangeListener(this)
        indicatorOptions.count = pager.adapter?.count ?: 0
        indicatorOptions.currentPosition = pager.currentItem
        indicatorOptions.positionOffset = 0f
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(drawer.measureWidth().coerceAtLeast(0), drawer.measureHeight())
    }

    override fun onDraw(canvas: Canvas) {
        drawer.drawIndicator(canvas)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicatorOptions.currentPosition = position
        indicatorOptions.positionOffset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        if (indicatorOptions.positionOffset == 0f) {
            indicatorOptions.currentPosition = position
            indicatorOptions.positionOffset = 0f
            invalidate()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
