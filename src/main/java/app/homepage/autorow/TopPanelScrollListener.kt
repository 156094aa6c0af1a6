/*
 * Keeps a running vertical scroll total under "currentScroll" in the fragment's viewStateStore and
 * uses it to fade the top panel's black and gradient backgrounds.
 */
package app.homepage.autorow

import androidx.recyclerview.widget.RecyclerView
import app.view.utils.dpToPx
import app.view.utils.visible
import app.homepage.getCurrentScroll

class TopPanelScrollListener(
    private val owner: TopPanelScrollListenerFactory,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val frag = owner.fragment
        val current = getCurrentScroll(frag)
        // A stored total of exactly 0 is reseeded from computeVerticalScrollOffset before dy is
        // added.
        if (current == 0f) {
            val scrollY =
                frag.getHomePageBinding().itemList.computeVerticalScrollOffset()
            frag.viewStateStore.setValue("currentScroll", scrollY.toFloat())
        }

        val newScroll = getCurrentScroll(frag) + dy.toFloat()
        frag.viewStateStore.setValue("currentScroll", newScroll)

        val threshold: Float = dpToPx(500).toFloat()
        // The alpha is 100 at the top and 0 at 500dp scrolled, and it goes negative beyond that;
        // for example, 250dp scrolled gives 50.
        val alpha = ((threshold - getCurrentScroll(frag)) / threshold * 100)

        frag.topPanel?.run {
            val intScroll = alpha.toInt()
            if (alwaysShowBlackBackkground) {
                showBlackBackground()
            } else if (intScroll < -50) {
                showBlackBackground()
            } else {
                // An alpha above 100 means the total is below zero, and only then is
                // updateBackground called.
                if (intScroll > 100) {
                    updateBackground()
                }
                binding.blackBackground.visible()
                binding.gradientBackground.visible()

                // The black alpha rises from 0 at alpha 50 to 1 at alpha -50; for example, alpha
                // 20 gives 0.3 and is clamped at 0 below that range, while the gradient alpha is
                // simply the alpha divided by 100.
                val bgAlpha = (100 - intScroll) / 100f - 0.5f
                binding.blackBackground.alpha = if (bgAlpha > 0) bgAlpha else 0f

                binding.gradientBackground.alpha = intScroll / 100f
            }
        }
    }
}
