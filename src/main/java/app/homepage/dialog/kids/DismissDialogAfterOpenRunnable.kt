/*
 * Delayed step of KidsDialogOpenAction that dismisses that action's dialog when it runs.
 */
package app.homepage.dialog.kids

import app.homepage.dismissSafely

internal class DismissDialogAfterOpenRunnable(
        private val action: KidsDialogOpenAction
    ) : Runnable {
        override fun run() {
            action.dialog.dismissSafely()
        }
}
