/*
 * Queues hideDialogWithAnimation for the bound dialog 150 ms later on searchContainer's message
 * queue.
 */
package app.kids.purchase.dialog

import android.app.Dialog
import app.home.binding.SearchBinding

internal class DelayedDialogShower(
    private val binding: SearchBinding,
    private val dialog: Dialog
) : () -> Boolean {
    /**
     * Returns postDelayed's result, where false means the Runnable was never queued.
     */
    override fun invoke(): Boolean = binding.searchContainer.postDelayed(
        Runnable {
            hideDialogWithAnimation(binding.mainLayout, dialog)
        }, 150
    )
}
