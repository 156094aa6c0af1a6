/*
 * Submits the password field's text when the keyboard reports the Done action; every other action
 * id is ignored.
 */
package app.di.settings

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import co.selmeno.authentication.presentation.loginpassword.LoginPasswordFragment

internal class PasswordEditorActionListener(
    private val fragment: LoginPasswordFragment
) : TextView.OnEditorActionListener {

    override fun onEditorAction(editText: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.submitPassword(editText.text.toString())
        }
        // Returning false leaves the event unconsumed, so the framework's default editor-action
        // handling still runs after the submit.
        return false
    }
}
