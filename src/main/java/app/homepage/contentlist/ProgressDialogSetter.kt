/*
 * Stores the given RetryHelper as the fragment's progressDialog, matching the setter that
 * setupViewStateFlow passes to showRetryDialog.
 */
package app.homepage.contentlist

import lib.retry.core.helper.RetryHelper

class ProgressDialogSetter(
        private val parent: BaseContentListFragment<*>,
) : (RetryHelper) -> Unit {
    override fun invoke(p1: RetryHelper) {
        this.parent.progressDialog = p1
    }
}
