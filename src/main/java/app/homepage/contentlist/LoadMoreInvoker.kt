/*
 * Runs the fragment's current loadMoreAction when called, and does nothing while it is null.
 */
package app.homepage.contentlist

class LoadMoreInvoker(
        private val parent: BaseContentListFragment<*>,
) : () -> Unit {
    override fun invoke() {
        this.parent.loadMoreAction?.invoke()
    }
}
