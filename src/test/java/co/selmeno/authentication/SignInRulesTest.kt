/*
 * Each test builds AuthenticationActivity directly and drives one screen with bad input. It checks
 * the toast text, that the screen is still the current one, and what the test server recorded. The
 * phone numbers pick accounts the test server holds: one with a password, a new one, and one that
 * already has a session.
 */
package co.selmeno.authentication

import android.view.View
import app.state.global.GlobalStateManager
import co.selmeno.authentication.presentation.AuthenticationActivity
import co.selmeno.authentication.presentation.loginpassword.LoginPasswordFragment
import co.selmeno.authentication.presentation.sessionmanagement.SessionManagementFragment
import co.selmeno.authentication.presentation.setpassword.SetPasswordFragment
import co.selmeno.authentication.presentation.signin.SignInFragment
import co.selmeno.authentication.presentation.verification.VerificationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The rules the sign-in jobs rest on: input checks, the server's messages for wrong credentials and
 * the session-limit routing. These start at the sign-in activity the splash opens without a token.
 */
@RunWith(RobolectricTestRunner::class)
class SignInRulesTest : AuthTest() {

    /**
     * Starts at the sign-in activity itself, skipping the welcome activity that startSignedOut
     * goes through.
     */
    private fun signInScreen(): AuthenticationActivity =
        Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()

    @Test
    fun anEmptyOrMalformedPhoneNumberIsNotSent() {
        val activity = signInScreen()
        val signIn = activity.waitFor<SignInFragment>()
        val field = signIn.binding.singInPhoneNumberView.phoneNumberEditText
        // An empty field, three digits, a ten-digit number that is refused, and a valid number
        // with one digit removed each give a toast and do not leave the screen.
        assertEquals("Enter your phone number", toastOf { signIn.binding.signInButton.performClick() })
        field.type("912")
        assertEquals("The phone number is not valid", toastOf { signIn.binding.signInButton.performClick() })
        // type only appends, so the field is cleared before each new number.
        field.setText("")
        field.type("8121111111")
        assertEquals("The phone number is not valid", toastOf { signIn.binding.signInButton.performClick() })
        // A valid number that loses a digit is no longer valid.
        field.setText("")
        field.type("9121111111")
        field.text.delete(field.length() - 1, field.length())
        assertEquals("The phone number is not valid", toastOf { signIn.binding.signInButton.performClick() })
        assertSame(signIn, activity.screen())
        // The server holds no account for the refused number, which shows that no request was
        // sent.
        assertNull(server.account("8121111111"))
    }

    @Test
    fun aWrongPasswordOrCodeShowsTheServersMessageAndStays() {
        val activity = signInScreen()
        // This account has a password, so the number leads to the password screen rather than
        // straight to a code.
        activity.waitFor<SignInFragment>().submit("9123333333")
        val login = activity.waitFor<LoginPasswordFragment>()
        val button = login.binding.loginPasswordButton
        assertEquals("Enter your password", toastOf { button.performClick() })
        login.binding.loginPasswordEditText.setText("family34")
        assertEquals("The password is wrong", toastOf { button.performClick() })
        assertSame(login, activity.screen())
        // After the rejected password, the button is shown again and the loading indicator is
        // gone.
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals(View.GONE, login.binding.loginPasswordLoading.visibility)

        login.binding.loginPasswordEnterSmsButton.performClick()
        val verification = activity.waitFor<VerificationFragment>()
        val code = codeSentTo("9123333333")
        // The wrong code is chosen so it can never equal the real one: 999999, or 999998 if the
        // real code happens to be 999999.
        val wrong = if (code == "999999") "999998" else "999999"
        // Typing a full code submits it without a button press, which is why the toast follows
        // typeCode.
        assertEquals("The verification code is wrong", toastOf { verification.binding.codeView.typeCode(wrong) })
        assertSame(verification, activity.screen())
        assertEquals(View.VISIBLE, verification.binding.verificationButton.visibility)
        assertEquals(View.GONE, verification.binding.verificationLoading.visibility)

        // The right code is still accepted after a wrong one on the same screen.
        verification.binding.codeView.typeCode(code)
        assertSignedIn(activity, "9123333333")
    }

    @Test
    fun aNewPasswordMustBeGivenTwiceAndBackLeadsToThePhoneNumber() {
        val activity = signInScreen()
        activity.waitFor<SignInFragment>().submit("9126666666")
        // A new number goes to verification, and a verified new account goes to the set-password
        // screen.
        activity.waitFor<VerificationFragment>().binding.codeView.typeCode(codeSentTo("9126666666"))
        val setPassword = activity.waitFor<SetPasswordFragment>()
        val button = setPassword.binding.setPasswordButton
        assertEquals("Enter your password", toastOf { button.performClick() })
        setPassword.binding.setPasswordEditText.setText("pass6666")
        assertEquals("Enter your password again", toastOf { button.performClick() })
        setPassword.binding.setPasswordRepeatEditText.setText("pass6667")
        assertEquals("The two passwords are not the same", toastOf { button.performClick() })
        assertSame(setPassword, activity.screen())
        // The regex looks for any password field in the account's JSON. Null means none was saved
        // after the three rejected attempts.
        assertNull(server.account("9126666666")!!.let { Regex("\"password\":\"[^\"]*\"").find(it) })

        // Back from set-password returns to the phone-number screen, not to verification.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.waitFor<SignInFragment>()
    }

    @Test
    fun anSmsSignInAtTheSessionLimitGoesToTheSessions() {
        // An existing session is created on the server first, so this sign-in reaches the session
        // screen instead of the main activity.
        server.signIn("9122222222")
        val activity = signInScreen()
        activity.waitFor<SignInFragment>().submit("9122222222")
        val verification = activity.waitFor<VerificationFragment>()
        verification.binding.codeView.typeCode(codeSentTo("9122222222"))
        val sessions = activity.waitFor<SessionManagementFragment>()
        waitUntil(what = "the session") { sessions.binding.sessionList.childCount == 1 }
        // "2" in userSession marks the state of being at the limit, unlike the "1" that
        // assertSignedIn expects.
        assertEquals("2", GlobalStateManager.state.userSession)
    }
}
