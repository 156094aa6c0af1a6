/*
 * Stores each edit of the verification code on the fragment and asks the fragment to send the code
 * when the input is submitted.
 */
package app.authentication.verification

import app.components.code.CodeInputListener
import co.selmeno.authentication.presentation.verification.VerificationFragment
import kotlin.String

internal class VerificationInputListener(
    private val fragment: VerificationFragment
) : CodeInputListener {
    override fun onTextChanged(text: String) {
        fragment.enteredCode = text
    }

    override fun onSubmit() {
        fragment.sendVerificationCode()
    }
}
