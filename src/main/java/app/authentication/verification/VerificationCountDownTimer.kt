/*
 * Shows the remaining seconds in the verification caption on each tick, and when the countdown
 * ends, hides the caption and reveals the send-again button.
 */
package app.authentication.verification

import android.os.CountDownTimer
import app.view.utils.gone
import app.view.utils.visible
import co.selmeno.authentication.presentation.verification.VerificationFragment
import co.selmeno.filmgardi.R

internal class VerificationCountDownTimer(
    private val fragment: VerificationFragment,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division rounds the seconds down, so 4999 ms remaining shows 4.
        fragment.binding.verificationCountDown.text =
            fragment.getString(
                R.string.verification_caption_countDown,
                (millisUntilFinished / 1000).toString()
            )

    }

    override fun onFinish() {
        fragment.binding.verificationCountDown.gone()
        fragment.binding.verificationSendAgainButton.visible()
    }
}
