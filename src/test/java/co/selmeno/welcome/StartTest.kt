/*
 * Launches WelcomeActivity fresh each time and reads the next activity it starts, to see where the
 * splash sends the user. Without a token, or with an ls claim of 2, it goes to sign-in; with ls 1
 * it goes to the main activity. With app.market set, the tests instead wait for the version dialog
 * and press its single button, which exits for CAFEBAZAAR and skips on to sign-in for MYKET.
 */
package co.selmeno.welcome

import android.widget.Button
import app.welcome.dialog.VersionDialog
import co.selmeno.authentication.presentation.AuthenticationActivity
import co.selmeno.filmgardi.R
import co.selmeno.filmgardi.presentation.FgApplicationActivity
import co.selmeno.welcome.presentation.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppTest

/** The program's start: the splash's version check, then the route the stored token decides. */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    private fun launch() = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()

    private fun versionDialog(activity: WelcomeActivity): VersionDialog {
        waitUntil(what = "the version dialog") {
            // Only a resumed dialog is waited for, since the tests read its view right after.
            activity.supportFragmentManager.fragments.any { it is VersionDialog && it.isResumed }
        }
        return activity.supportFragmentManager.fragments.filterIsInstance<VersionDialog>().first()
    }

    @Test
    fun withoutATokenTheSplashLeadsToSignIn() {
        val activity = launch()
        assertTrue(nextStartedActivity().startsActivity(AuthenticationActivity::class.java))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theTokensSessionDecidesTheRoute() {
        storeToken(jwt("ls" to "1", "suid" to "1001", "sb" to "30"))
        launch()
        assertTrue(nextStartedActivity().startsActivity(FgApplicationActivity::class.java))

        // nextStartedActivity already took the first launch's intent off the queue, so this check
        // sees only the second launch.
        storeToken(jwt("ls" to "2", "suid" to "1001"))
        launch()
        assertTrue(nextStartedActivity().startsActivity(AuthenticationActivity::class.java))
    }

    @Test
    fun aForcedUpdateCanOnlyLeave() {
        System.setProperty("app.market", "CAFEBAZAAR")
        val activity = launch()
        val button = versionDialog(activity).requireView().findViewById<Button>(R.id.version_action_button)
        assertEquals(app.getString(R.string.version_exit), button.text)
        button.performClick()
        assertTrue(activity.isFinishing)
        // Leaving starts nothing else.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aSuggestedUpdateCanBeSkipped() {
        System.setProperty("app.market", "MYKET")
        val activity = launch()
        val button = versionDialog(activity).requireView().findViewById<Button>(R.id.version_action_button)
        assertEquals(app.getString(R.string.version_skip), button.text)
        button.performClick()
        assertTrue(nextStartedActivity().startsActivity(AuthenticationActivity::class.java))
    }
}
