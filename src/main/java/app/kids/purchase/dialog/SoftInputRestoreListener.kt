/*
 * When the given dialog is dismissed, reapplies the activity window's saved soft input mode and
 * hides the keyboard for that dialog's result field.
 */
package app.kids.purchase.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.widget.EditText
import app.base.ui.BaseActivity
import co.selmeno.filmgardi.R

class SoftInputRestoreListener(
    val activity: BaseActivity<*>,
    val softInputMode: Int,
    val dialog: Dialog
) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
        activity.window.setSoftInputMode(softInputMode)
        activity.hideKeyboard(dialog.findViewById<EditText>(R.id.result))
    }
}
