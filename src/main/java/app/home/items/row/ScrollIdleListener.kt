/*
 * Runs a callback once, when the list it listens to reports that scrolling has stopped, then
 * unregisters itself.
 */
package app.home.items.row

import androidx.recyclerview.widget.RecyclerView

class ScrollIdleListener(
    private val onIdle: () -> Unit,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            onIdle()
            recyclerView.removeOnScrollListener(this)
        }
    }
}
