/*
 * Run as a Runnable, it sets the item list's top padding to the top panel's black background
 * height and keeps the other paddings. When restoreScroll is true and item 0 is laid out, it
 * scrolls to that item at its current top offset.
 */
package app.homepage.autorow

import androidx.recyclerview.widget.LinearLayoutManager
import co.selmeno.homepage.presentation.homePage.StructurePageFragment

class TopPanelOffsetUpdater(
    private val fragment: StructurePageFragment,
    private val restoreScroll: Boolean
) : Runnable {

    override fun run() {
        println("top-panel size ${fragment.topPanel?.getBlackBackgroundHeight()}")
        // The !! throws if the fragment's topPanel is null when this runs.
        val footerHeight = fragment.topPanel!!.getBlackBackgroundHeight()
        fragment.getHomePageBinding().itemList.setPadding(
            fragment.getHomePageBinding().itemList.paddingLeft,
            footerHeight,
            fragment.getHomePageBinding().itemList.paddingRight,
            fragment.getHomePageBinding().itemList.paddingBottom,
        )

        val layoutManager =
            fragment.getHomePageBinding().itemList.layoutManager as LinearLayoutManager
        val targetIndex = 0
        // findViewByPosition returns null when item 0 is not laid out, which leaves pos null and
        // skips the restore.
        val child = layoutManager.findViewByPosition(targetIndex)
        val pos = child?.let { child1 -> layoutManager.getPosition(child1) }

        if (restoreScroll && pos != null) {
            val topOffset = child!!.top
            layoutManager.scrollToPositionWithOffset(
                pos,
                topOffset
            )
        }
    }
}
