package app.homepage.autorow

import androidx.recyclerview.widget.LinearLayoutManager
import co.selmeno.homepage.presentation.homePage.StructurePageFragment
import kotlin.jvm.internal.Ref

class TopPanelOffsetUpdater(
    private val fragment: StructurePageFragment,
    private val restoreScroll: Ref.BooleanRef
) : Runnable {

    override fun run() {
        println("top-panel size ${fragment.topPanelView?.blackBackgroundHeight}")
        // Throws if topPanelView is null. The top padding becomes the panel's black background
        // height.
        val footerHeight = fragment.topPanelView!!.blackBackgroundHeight
        fragment.homePageBinding.recyclerViewMain.setPadding(
            fragment.homePageBinding.recyclerViewMain.paddingLeft,
            footerHeight,
            fragment.homePageBinding.recyclerViewMain.paddingRight,
            fragment.homePageBinding.recyclerViewMain.paddingBottom,
        )

        val layoutManager =
            fragment.homePageBinding.recyclerViewMain.layoutManager as LinearLayoutManager
        val targetIndex = 0
        // Returns null when item 0 is not laid out, and then no scroll is restored.
        val child = layoutManager.findViewByPosition(targetIndex)
        val pos = child?.let { child1 -> layoutManager.getPosition(child1) }

        if (restoreScroll.element == true && pos != null) {
            // Scrolls back to item 0 at its current top, so it stays where it is after the padding
            // change.
            val topOffset = child!!.top
            layoutManager.scrollToPositionWithOffset(
                pos,
                topOffset
            )
        }
    }
}
