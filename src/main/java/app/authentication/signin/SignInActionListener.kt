/*
 * Bridges the phone-number input to the sign-in fragment: edits store text and validity there, and
 * the keyboard done action starts sign-in.
 */
package app.authentication.signin

import app.components.input.TextInputListener
import co.selmeno.authentication.presentation.signin.SignInFragment

internal class SignInActionListener(
    private val fragment: SignInFragment
) : TextInputListener {
    override fun onActionDone() {
        fragment.signIn()
    }

    override fun onTextChanged(text: String?, isValid: Boolean) {
        fragment.isPhoneNumberValid = isValid
        fragment.phoneNumber = text
    }
}
