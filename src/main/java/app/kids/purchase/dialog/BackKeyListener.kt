/*
 * Handles Back on a dialog by sliding its mainLayout out through hideDialogWithAnimation, which
 * dismisses the dialog when the slide ends.
 */
package app.kids.purchase.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import co.selmeno.filmgardi.R

class BackKeyListener(val dialog: Dialog): DialogInterface.OnKeyListener{

    override fun onKey(dialoginterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val view = dialog.findViewById<View>(R.id.mainLayout)
            hideDialogWithAnimation(view, dialog)
            return true
        }
        // Other keys return false and get the dialog's default handling.
        return false
    }

}
