/*
 * When the keyboard's Done action fires, validates the main field's text together with the text of
 * the view this listener is attached to.
 */
package app.authentication.setpassword.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import co.selmeno.authentication.presentation.setpassword.SetPasswordFragment

class SetPasswordEditorActionListener(private val fragment: SetPasswordFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if(actionId == EditorInfo.IME_ACTION_DONE){
            fragment.validateAndSetPassword(fragment.binding.setPasswordEditText.text.toString(), textView.text.toString())
        }
        // Returns false even after Done, so TextView still runs its own handling of the action.
        return false
    }
}
