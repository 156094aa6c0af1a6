package app.authentication.signin

import app.phone.input.listener.PhoneNumberListener
import co.selmeno.authentication.presentation.signin.SignInFragment

/**
 * Handles the country-code field; its done action is ignored, so only the phone field submits.
 */
internal class SignInFormListener(
    private val fragment: SignInFragment
) : PhoneNumberListener {

    override fun onDoneAction() {
    }

    override fun onInputChanged(text: String?, isValid: Boolean) {
        fragment.isCountryCodeValid = isValid
        fragment.countryCode = text
    }
}
