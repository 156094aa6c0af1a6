/*
 * Wraps hiding a view in a Runnable so it can be posted and later removed.
 */
package app.view.tasks

import android.view.View
import app.view.utils.gone

internal class HideNavigationRunnable(
    private val view: View
) : Runnable {
    override fun run() {
        view.gone()
    }
}
