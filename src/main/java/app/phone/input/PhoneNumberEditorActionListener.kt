/*
 * Forwards the keyboard's Done action to the view's phone listener; returning false leaves the
 * action unconsumed, so the platform's default handling still applies.
 */
package app.phone.input

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import co.selmeno.phonenumber.PhoneNumberView

class PhoneNumberEditorActionListener(private val phoneNumberView: PhoneNumberView) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if(actionId == EditorInfo.IME_ACTION_DONE) {
            phoneNumberView.phoneListener?.onDoneAction()
        }
        return false
    }

}
