/*
 * Runs each sign-in job from startSignedOut to assertSignedIn against the test server. The jobs
 * are a register link with a referral, a password, an SMS code resent after its countdown, a new
 * user setting a password, and ending a session at the limit.
 */
package co.selmeno.authentication

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.loading.state.ViewStatus
import app.state.global.GlobalStateManager
import co.selmeno.authentication.presentation.loginpassword.LoginPasswordFragment
import co.selmeno.authentication.presentation.sessionmanagement.SessionManagementFragment
import co.selmeno.authentication.presentation.setpassword.SetPasswordFragment
import co.selmeno.authentication.presentation.signin.SignInFragment
import co.selmeno.authentication.presentation.verification.VerificationFragment
import co.selmeno.filmgardi.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/** The sign-in jobs, each from the launcher with no stored token to the main activity. */
@RunWith(RobolectricTestRunner::class)
class SignInTest : AuthTest() {

    @Test
    fun aRegisterLinkSignsANewUserUpWithItsReferralCode() {
        // The last path segment of the register link, REF77, is the referral that the server later
        // finds on the account.
        val activity = startSignedOut("https://streaming.example/register/REF77")
        // The number is typed with a leading 0, but the account is stored under "9127777777", so
        // the zero is dropped before sending.
        activity.waitFor<SignInFragment>().submit("09127777777")
        val verification = activity.waitFor<VerificationFragment>()
        // Checked before the code is typed, so the referral goes with the first request.
        assertTrue(server.account("9127777777")!!.contains("\"referral\":\"REF77\""))
        verification.binding.codeView.typeCode(codeSentTo("9127777777"))
        // Skipping the password still completes the sign-in.
        activity.waitFor<SetPasswordFragment>().binding.setPasswordSkipButton.performClick()
        assertSignedIn(activity, "9127777777")
    }

    @Test
    fun aPasswordSignsIn() {
        val activity = startSignedOut()
        activity.waitFor<SignInFragment>().submit("9121111111")
        val login = activity.waitFor<LoginPasswordFragment>()
        login.binding.loginPasswordEditText.setText("sara1234")
        login.binding.loginPasswordButton.performClick()
        assertSignedIn(activity, "9121111111")
        // The profile name the server returns also reaches the global state.
        assertEquals("Sara Ahmadi", GlobalStateManager.state.name)
    }

    @Test
    fun anSmsCodeSignsInAndCanBeSentAgainAfterTheCountdown() {
        val activity = startSignedOut()
        activity.waitFor<SignInFragment>().submit("9122222222")
        val verification = activity.waitFor<VerificationFragment>()
        // The screen asks for a code as it opens, and counts down from the answer.
        waitUntil(what = "the code sent") { verification.viewModel.resendViewState.viewStatus == ViewStatus.SUCCESS }
        val first = codeSentTo("9122222222")
        val binding = verification.binding
        // While the countdown runs, it shows its text and keeps the send-again button hidden.
        assertTrue(binding.verificationCountDown.text.startsWith("Send again in "))
        assertEquals(View.GONE, binding.verificationSendAgainButton.visibility)

        // Advances the main looper by 90 seconds, enough for the countdown's delayed tasks to
        // finish and show the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90))
        assertEquals(View.VISIBLE, binding.verificationSendAgainButton.visibility)
        binding.verificationSendAgainButton.performClick()
        // first is passed so that only a newly sent code ends the wait.
        val second = codeSentTo("9122222222", first)
        // The resend restarts the countdown, which hides the button again.
        waitUntil(what = "the countdown again") { binding.verificationCountDown.visibility == View.VISIBLE }
        assertEquals(View.GONE, binding.verificationSendAgainButton.visibility)

        // The latest code signs in.
        binding.codeView.typeCode(second)
        assertSignedIn(activity, "9122222222")
    }

    @Test
    fun aNewUserSetsAPassword() {
        val activity = startSignedOut()
        activity.waitFor<SignInFragment>().submit("9125555555")
        activity.waitFor<VerificationFragment>().binding.codeView.typeCode(codeSentTo("9125555555"))
        val setPassword = activity.waitFor<SetPasswordFragment>()
        setPassword.binding.setPasswordEditText.setText("pass5555")
        setPassword.binding.setPasswordRepeatEditText.setText("pass5555")
        setPassword.binding.setPasswordButton.performClick()
        assertSignedIn(activity, "9125555555")
        // The password is saved on the server exactly as it was typed twice.
        assertTrue(server.account("9125555555")!!.contains("\"password\":\"pass5555\""))
    }

    @Test
    fun endingASessionLetsAUserAtTheSessionLimitIn() {
        // Two sessions exist before this sign-in, so the password leads to the session screen
        // listing both.
        server.signIn("9121111111")
        server.signIn("9121111111")
        val activity = startSignedOut()
        activity.waitFor<SignInFragment>().submit("9121111111")
        val login = activity.waitFor<LoginPasswordFragment>()
        login.binding.loginPasswordEditText.setText("sara1234")
        login.binding.loginPasswordButton.performClick()

        val sessions = activity.waitFor<SessionManagementFragment>()
        val list: RecyclerView = sessions.binding.sessionList
        waitUntil(what = "the sessions") { list.childCount == 2 }
        assertEquals(View.VISIBLE, sessions.binding.sessionListView.visibility)
        assertEquals("Your plan Gold allows 2 active sessions at once.", sessions.binding.sessionDetails.text)
        // Closing one session lets the waiting sign-in finish without typing the password again.
        list.getChildAt(0).findViewById<View>(R.id.session_row_close).performClick()
        assertSignedIn(activity, "9121111111")
    }
}
