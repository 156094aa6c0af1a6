/*
 * Dismisses the given dialog on any click; KidsDialogInitializer puts it on the dialog's body
 * layout.
 */
package app.homepage.dialog.kids

import android.app.Dialog
import android.view.View
import app.homepage.dismissSafely

internal class DismissDialogClickListener(
        private val dialog: Dialog
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismissSafely()
        }
}
