package app.homepage.contentlist

import app.widget.progress.ProgressDialog

/**
 * Passed as a callback; stores each new progress dialog on the fragment.
 */
private class ProgressDialogSetter(
        private val parent: BaseContentListFragment<*>,
) : (ProgressDialog) -> Unit {
    override fun invoke(p1: ProgressDialog) {
        this.parent.progressDialog = p1
    }
}
