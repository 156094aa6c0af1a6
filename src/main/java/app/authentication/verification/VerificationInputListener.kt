package app.authentication.verification

import app.player.callback.PlayerCallback
import co.selmeno.authentication.presentation.verification.VerificationFragment
import kotlin.String

internal class VerificationInputListener(
    private val fragment: VerificationFragment
) : PlayerCallback {
    /**
     * Each change overwrites enteredCode; sending it is left to sendVerificationCode.
     */
    override fun onError(it: String) {
        fragment.enteredCode = it
    }

    override fun onComplete() {
        fragment.sendVerificationCode()
    }
}
