/*
 * Runs one auto-slide tick. When the pager is idle, it moves to the next page, wrapping to the
 * first after the last, and it always schedules the next tick.
 */
package app.homepage.adapter.viewholder.slider

import app.homepage.startAutoSlide

class AutoSlideAction(
    private val holder: SliderViewHolder
) : () -> Unit {

    override fun invoke() {

        val isIdle = holder.pageState
            .getOrPut("isSliderScrollIdle", ScrollIdleDefault)

        if (isIdle) {
            // The next page is the stored page plus one, modulo the page count. For example, with
            // 4 pages and stored page 3, (3 + 1) % 4 = 0.
            val nextPage = (
                    ((
                            holder.pageState
                                .getOrPut("page", FirstPageDefault) as Number
                                ).toInt()) + 1
                    ) % holder.adapter.count

            holder.binding.bannerPager.currentItem = nextPage
        }

        // Re-arming happens even when the pager is busy, so a tick skipped during a drag does not
        // stop later ticks.
        startAutoSlide(holder)
    }
}
