/*
 * Delayed step of KidsDialogShowAction that dismisses that action's dialog when it runs.
 */
package app.homepage.dialog.kids

import app.homepage.dismissSafely

internal class DismissDialogAfterShowRunnable(
        private val action: KidsDialogShowAction
    ) : Runnable {
        override fun run() {
            action.dialog.dismissSafely()
        }
}
