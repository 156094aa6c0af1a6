/*
 * Shared steps for the Robolectric sign-in tests. app, server, waitUntil, nextStartedActivity and
 * follow come from AppTest. A test starts signed out from the welcome activity and finds the
 * current screen as the primary navigation fragment of the authentication container's nav host. It
 * waits for that screen to resume, types input as a user would, reads codes from the test server,
 * and finally checks the stored token against GlobalStateManager's state.
 */
package co.selmeno.authentication

import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.state.global.GlobalStateManager
import co.selmeno.authentication.presentation.AuthenticationActivity
import co.selmeno.authentication.presentation.signin.SignInFragment
import co.selmeno.filmgardi.R
import co.selmeno.filmgardi.presentation.FgApplicationActivity
import co.selmeno.welcome.presentation.WelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import testing.AppTest

/** Helpers of the sign-in tests: the screens of the authentication activity and what a user does on them. */
abstract class AuthTest : AppTest() {

    /**
     * GlobalStateManager's route is process-wide state, so a link passed to startSignedOut would
     * otherwise still be pending in the next test.
     */
    @After
    fun forgetTheLink() = GlobalStateManager.updateRoute(null)

    /** From the launcher (opened by [link], if given) with no stored token to the sign-in activity. */
    fun startSignedOut(link: String? = null): AuthenticationActivity {
        val intent = Intent(app, WelcomeActivity::class.java)
        // setAction returns the same Intent, so the data is set on the intent that starts the
        // activity.
        if (link != null) intent.setAction(Intent.ACTION_VIEW).data = Uri.parse(link)
        // setup() takes the welcome activity through create, start and resume. With no token it
        // starts the authentication activity, which follow then builds and returns.
        Robolectric.buildActivity(WelcomeActivity::class.java, intent).setup()
        return follow(nextStartedActivity())
    }

    /**
     * Null until the container's nav host has been added and has a current destination.
     */
    fun AuthenticationActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.authentication_fragments_container)
            ?.childFragmentManager?.primaryNavigationFragment

    inline fun <reified T : Fragment> AuthenticationActivity.waitFor(): T {
        // Waits for the type and for the resumed state, because a screen that has only been
        // created has views that do not react yet. The class name labels a timeout.
        waitUntil(what = T::class.java.simpleName) { (screen() as? T)?.isResumed == true }
        return screen() as T
    }

    /** Types [text] key by key, as the phone field's formatting expects. */
    fun EditText.type(text: String) = text.forEach { append(it.toString()) }

    fun SignInFragment.submit(phone: String) {
        // type appends, so the field must be empty before submit is called.
        binding.singInPhoneNumberView.phoneNumberEditText.type(phone)
        binding.signInButton.performClick()
    }

    fun View.typeCode(code: String) = code.forEach {
        // The key codes for 0 to 9 are consecutive, so each digit maps to its key; for example,
        // '7' gives KEYCODE_0 + 7, which is KEYCODE_7. Only digit characters map correctly.
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (it - '0')))
    }

    /** Waits for the code the server sent to [phone] after [previous]. */
    fun codeSentTo(phone: String, previous: String? = null): String {
        // A code equal to previous is ignored, so after a resend the older code is not mistaken
        // for the new one. With previous null, any code will do.
        waitUntil(what = "a code for $phone") { server.lastCode(phone).let { it != null && it != previous } }
        return server.lastCode(phone)!!
    }

    /** Does [action] and returns the text of the toast it shows. */
    fun toastOf(action: () -> Unit): String {
        // The count is taken before the action, so a toast shown earlier does not satisfy the
        // wait.
        val shown = ShadowToast.shownToastCount()
        action()
        waitUntil(what = "a message") { ShadowToast.shownToastCount() > shown }
        return ShadowToast.getTextOfLatestToast()
    }

    /** The sign-in ended: the main activity starts, the token is stored and read into the global state. */
    fun assertSignedIn(activity: AuthenticationActivity, phone: String) {
        assertTrue(nextStartedActivity().startsActivity(FgApplicationActivity::class.java))
        assertTrue(activity.isFinishing)
        // The token is stored with a "Bearer " prefix in the app's preferences, while the global
        // state keeps it without the prefix.
        val token = app.getSharedPreferences("FilmgardiApplication", 0).getString("fg_token", null)!!
        assertTrue(token.startsWith("Bearer "))
        assertEquals(token.removePrefix("Bearer "), GlobalStateManager.state.accessToken)
        assertEquals(phone, GlobalStateManager.state.phoneNumber)
        // "1" is what a sign-in that did not reach the session limit leaves in userSession.
        assertEquals("1", GlobalStateManager.state.userSession)
    }
}
