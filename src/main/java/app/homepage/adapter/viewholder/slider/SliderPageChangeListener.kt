/*
 * Mirrors pager events into the holder's pageState: whether scrolling is idle, and which page is
 * selected. AutoSlideAction reads both values to decide whether to advance and to which page.
 */
package app.homepage.adapter.viewholder.slider

import androidx.viewpager.widget.ViewPager

class SliderPageChangeListener(
    private val holder: SliderViewHolder
) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {

        // Dragging or settling stores false, which makes the next auto-slide tick skip advancing.
        holder.pageState.setValue(
            "isSliderScrollIdle",
            state == ViewPager.SCROLL_STATE_IDLE
        )
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {}

    override fun onPageSelected(position: Int) {

        holder.pageState.setValue("page", position)
    }
}
