/*
 * Binds a home-page slider row: it sizes the banner pager from the display width, fills the
 * adapter with the row's children and styles the worm page indicator. When there are pages, it
 * also resets the shared pageState, attaches the page-change and touch listeners and starts
 * auto-sliding. pageState is written by SliderPageChangeListener and by bind, and read by
 * AutoSlideAction. SliderTouchListener and the auto-slide helpers stop and restart the timer
 * through this holder.
 */
package app.homepage.adapter.viewholder.slider

import android.content.Context
import app.indicator.options.IndicatorOptions
import com.bumptech.glide.RequestManager
import android.graphics.Point
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.home.binding.BannerPagerBinding
import app.home.items.row.RowViewHolder
import app.home.items.row.ViewStateStore
import app.home.util.clearAutoSlideJob
import app.home.util.getAutoSlideJob
import app.home.util.getScreenWidth
import app.home.util.startAutoSlide
import app.homepage.presentation.home.rows.RowEventListener
import co.selmeno.filmgardi.R
import co.selmeno.homepage.data.model.response.model.HomePageRow
import ui.homepage.adapter.HomeSliderAdapter

class SliderViewHolder(
    internal val binding: BannerPagerBinding,
    internal val context: Context,
    requestManager: RequestManager,
    internal val recyclerListener: RowEventListener
) : RowViewHolder(binding.rootLayout) {
    /**
     * One adapter per holder, reused on every bind; bind replaces its items and listener.
     */
    internal val adapter = HomeSliderAdapter(requestManager)
    /**
     * Holds the isSliderScrollIdle and page entries shared by the listeners and the auto-slide
     * tick.
     */
    val pageState = ViewStateStore()

    override fun markCreated() {
        super.markCreated()
        // Drops any auto-slide job recorded for this holder when it is marked created.
        clearAutoSlideJob(this)
    }

    override fun bind(
        item: HomePageRow,
        recyclerView: RecyclerView?
    ) {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        // The pager height is 1.314 times the display width; for example, a 1080 px wide display
        // gives a height of 1419 px.
        val width = (size.x * 1.314).toInt()

        binding.bannerPager.run {
            val params = layoutParams
            params.height = width
            layoutParams = params
        }

        val children = item.children
        // A row without children leaves the adapter, indicator and pager untouched.
        if (children != null) {
            adapter.items = children
            adapter.listener = recyclerListener
            binding.bannerPager.adapter = adapter
            // Indicator colors and sizes are written straight into the view's options
            val indicatorOptions = binding.pageIndicator.indicatorOptions
            indicatorOptions.normalColor = ContextCompat.getColor(binding.pageIndicator.context, R.color.indicator_unselected_color)
            indicatorOptions.selectedColor = ContextCompat.getColor(binding.pageIndicator.context, R.color.white)
            // Indicator dots are 2.5% of the screen width, and their height is 4/15 of that. On a
            // 1080 px screen they come out 27 px wide and 7.2 px high.
            val selectedColorWidth = binding.pageIndicator.context.getScreenWidth() * 0.025f
            indicatorOptions.indicatorWidth = selectedColorWidth
            indicatorOptions.selectedWidth = selectedColorWidth
            indicatorOptions.indicatorHeight = 4f / 15 * selectedColorWidth
            indicatorOptions.style = IndicatorOptions.STYLE_WORM
            binding.pageIndicator.setupWithViewPager(binding.bannerPager)

            // With no pages, no listeners are attached and no timer starts. AutoSlideAction
            // divides by this count, so it must be above zero.
            if (adapter.count != 0) {

                // Starts from the first page in the idle state, so the first tick advances from
                // page 0 to page 1.
                pageState.setValue("isSliderScrollIdle", true)
                pageState.setValue("page", 0)
                binding.bannerPager.addOnPageChangeListener(
                    SliderPageChangeListener(this)
                )

                binding.bannerPager.setOnTouchListener(
                    SliderTouchListener(this)
                )

                // Cancels any earlier timer before starting a new one, so rebinding leaves a
                // single auto-slide job.
                getAutoSlideJob(this)?.cancel()
                startAutoSlide(this)
            }
        }
    }
}
