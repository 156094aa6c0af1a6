/*
 * Builds a new TopPanelScrollListener on each invoke, which reaches the fragment through this
 * factory.
 */
package app.homepage.autorow

import co.selmeno.homepage.presentation.homePage.StructurePageFragment

class TopPanelScrollListenerFactory(
    val fragment: StructurePageFragment,
) : () -> TopPanelScrollListener {
    override fun invoke(): TopPanelScrollListener {
        return TopPanelScrollListener(this)
    }
}
