package app.authentication.signin

import app.phone.input.listener.PhoneNumberListener
import co.selmeno.authentication.presentation.signin.SignInFragment

internal class SignInActionListener(
    private val fragment: SignInFragment
) : PhoneNumberListener {
    /**
     * The keyboard done action on the phone field submits the form, like the button.
     */
    override fun onDoneAction() {
        fragment.signIn()
    }

    override fun onInputChanged(text: String?, isValid: Boolean) {
        fragment.isPhoneNumberValid = isValid
        fragment.phoneNumber = text
    }
}
