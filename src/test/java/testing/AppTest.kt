/*
 * Gives every test its own server on a free port, with the gateway.url and site.url properties
 * pointed at it before the test and cleared, along with app.market, after it. waitUntil is the one
 * way tests wait: it moves the paused main looper on and lets real time pass for background
 * threads. nextStartedActivity, structurePage and startSignedIn all build on it. Activities
 * started through follow or startSignedIn are recorded, so teardown can end them before the server
 * stops.
 */
package testing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import co.selmeno.filmgardi.R
import co.selmeno.homepage.presentation.homePage.StructurePageFragment
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import co.selmeno.filmgardi.presentation.FgApplicationActivity
import co.selmeno.welcome.presentation.WelcomeActivity
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.nio.file.Paths
import java.time.Duration
import java.util.Base64

/**
 * Base of the app's job tests: a fresh stub server on loopback for each test, the gateway setting
 * pointed at it, and helpers to let the app's coroutines and main looper run.
 */
abstract class AppTest {
    private val started = mutableListOf<ActivityController<out Activity>>()
    lateinit var server: StubServer
    val app: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port; url() then gives the address the app is
        // pointed at.
        server = StubServer.start(0, Paths.get("stubs/server/data.json"))
        System.setProperty("gateway.url", server.url())
        System.setProperty("site.url", server.url())
    }

    @After
    fun stopServer() {
        // The activities a test started end with it (their timers and jobs with them).
        started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
        System.clearProperty("gateway.url")
        System.clearProperty("site.url")
        System.clearProperty("app.market")
    }

    /** Runs the main looper and lets real time pass until [done] holds, or fails after [seconds]. */
    fun waitUntil(seconds: Long = 10, what: String = "the condition", done: () -> Boolean) {
        val end = System.nanoTime() + seconds * 1_000_000_000
        while (!done()) {
            check(System.nanoTime() < end) { "timed out waiting for $what" }
            // Each round moves the main looper's clock 50 ms but waits only 20 ms of real time. A
            // task posted with a 1 s delay therefore runs after about 20 rounds, roughly 0.4 s
            // plus the work, while the timeout counts real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // Runs whatever the last round queued, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits for the next activity the app starts and returns its intent. */
    fun nextStartedActivity(seconds: Long = 10): Intent {
        var intent: Intent? = null
        waitUntil(seconds, "an activity to start") {
            // Taking the intent removes it from the queue, so each call returns a different start.
            intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
            intent != null
        }
        return intent!!
    }

    fun Intent.startsActivity(type: Class<out Activity>) = component?.className == type.name

    /** Starts the activity [intent] names, as a device would, and returns it once resumed. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> follow(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).also { started += it }.setup().get()

    /** From the launcher, with [phone]'s account signed in, to the main activity after the splash. */
    fun startSignedIn(phone: String = "9121111111"): FgApplicationActivity {
        storeToken(server.signIn(phone))
        // The splash's controller is recorded too, and the activity it starts is followed as a
        // device would follow it.
        started += Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        return follow(nextStartedActivity())
    }

    /** Stores a token as the app does after signing in ("Bearer <jwt>" under fg_token). */
    fun storeToken(token: String) {
        // commit writes synchronously, so an activity launched next reads the token.
        app.getSharedPreferences("FilmgardiApplication", Context.MODE_PRIVATE).edit()
            .putString("fg_token", "Bearer $token").commit()
    }

    /** An unsigned JWT carrying [claims] (the app reads claims without checking a signature). */
    fun jwt(vararg claims: Pair<String, Any>): String {
        // Example: jwt("ls" to "1", "sb" to 30) gives {"ls":"1","sb":30}; strings are quoted, and
        // other values are written as their toString gives them.
        val json = claims.joinToString(",", "{", "}") { (k, v) -> "\"$k\":" + if (v is String) "\"$v\"" else "$v" }
        val encoder = Base64.getUrlEncoder().withoutPadding()
        // Header and payload are URL-safe base64 without padding, as JWT segments are; the third
        // part is fixed text, not a signature.
        return encoder.encodeToString("{\"alg\":\"none\"}".toByteArray()) + "." +
            encoder.encodeToString(json.toByteArray()) + ".unsigned"
    }

    /** The structure page on top of the selected tab, once its rows are in. */
    fun structurePage(activity: FgApplicationActivity): StructurePageFragment {
        var page: StructurePageFragment? = null
        waitUntil(what = "a structure page's rows") {
            val host = activity.supportFragmentManager.fragments.firstOrNull { it is NavHostFragment && !it.isDetached }
            page = host?.childFragmentManager?.primaryNavigationFragment as? StructurePageFragment
            page?.isResumed == true && page!!.adapter.itemCount > 0
        }
        return page!!
    }

    /** The titles of a structure page's rows (blank for rows without one), as laid out. */
    fun StructurePageFragment.rowTitles(): List<String> =
        (0 until recyclerView.childCount).map { recyclerView.getChildAt(it).findViewById<TextView>(R.id.txtTitle)?.text?.toString() ?: "" }

    /** Clicks "more" on the row with this title. */
    fun StructurePageFragment.clickMore(title: String) {
        val row = (0 until recyclerView.childCount).map { recyclerView.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txtTitle)?.text == title }
        row.findViewById<View>(R.id.txtMore).performClick()
    }
}
