/*
 * Delayed step of KidsDialogPageAction that dismisses that action's dialog when it runs.
 */
package app.homepage.dialog.kids

import app.homepage.dismissSafely

internal class DismissDialogAfterPageRunnable(
        private val action: KidsDialogPageAction
    ) : Runnable {
        override fun run() {
            action.dialog.dismissSafely()
        }
}
