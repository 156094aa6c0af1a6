/*
 * Copies the country-code input's text and validity onto the sign-in fragment, where a successful
 * sign-in later reads the code for navigation.
 */
package app.authentication.signin

import app.components.input.TextInputListener
import co.selmeno.authentication.presentation.signin.SignInFragment

internal class SignInFormListener(
    private val fragment: SignInFragment
) : TextInputListener {

    override fun onActionDone() {
    }

    override fun onTextChanged(text: String?, isValid: Boolean) {
        fragment.isCountryCodeValid = isValid
        fragment.countryCode = text
    }
}
