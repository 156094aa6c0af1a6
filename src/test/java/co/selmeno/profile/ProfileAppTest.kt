/*
 * Supplies the shared steps of the profile, subscription and web view tests. They sign in and
 * select the profile tab, wait for a screen, let the app settle, read texts and messages, and talk
 * to the stub server directly. openProfile sets activity, which screen reads, so openProfile must
 * run first. call and claims let a test check the server side without the app, using the bare
 * token that storedToken reads from the app's preferences.
 */
package co.selmeno.profile

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.selmeno.filmgardi.R
import co.selmeno.filmgardi.presentation.FgApplicationActivity
import co.selmeno.profile.presentation.ProfileFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.shadows.ShadowToast
import testing.AppTest
import java.net.HttpURLConnection
import java.net.URL

/** Helpers of the profile, subscription and web view tests: the profile tab, its screens and the stub's API. */
abstract class ProfileAppTest : AppTest() {
    lateinit var activity: FgApplicationActivity

    /** From the start, signed in as [phone], to the profile tab; returns its fragment. */
    fun openProfile(phone: String = "9121111111"): ProfileFragment {
        activity = startSignedIn(phone)
        // Setting selectedItemId switches the tab as a tap would.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigation_profile
        return screen()
    }

    /** The current destination's fragment of the selected tab, once it is of type [T] and resumed. */
    inline fun <reified T : Fragment> screen(): T {
        var fragment: Fragment? = null
        waitUntil(what = "the screen ${T::class.simpleName}") {
            // The activity's primary navigation fragment is the nav host, and its own primary
            // fragment is the current destination.
            fragment = activity.supportFragmentManager.primaryNavigationFragment
                ?.childFragmentManager?.primaryNavigationFragment
            // The fragment must be resumed as well as of type T, so the caller can act on it at
            // once.
            fragment is T && fragment!!.isResumed
        }
        return fragment as T
    }

    /** Lets the app's requests and main looper run for a while. */
    fun settle(millis: Long = 1000) {
        // The deadline is fixed once, and the wait keeps running the app until the clock passes
        // it.
        val end = System.currentTimeMillis() + millis
        waitUntil { System.currentTimeMillis() > end }
    }

    /** The texts shown under [view], in order. */
    fun texts(view: View): List<String> = when {
        // Hidden views and their whole subtrees are left out.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Pulls a refresh layout as a finger would: its listener runs. */
    fun pull(layout: SwipeRefreshLayout) {
        // mListener is private; calling onRefresh directly runs the refresh without any drag.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** The text of the last message the app showed (a toast). */
    fun lastMessage(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The token the app has stored, without "Bearer". */
    fun storedToken(): String? = app.getSharedPreferences("FilmgardiApplication", Context.MODE_PRIVATE)
        .getString("fg_token", null)?.removePrefix("Bearer ")

    /** The claims of the access token in a server answer, as JSON text. */
    fun claims(answer: String): String =
        String(java.util.Base64.getUrlDecoder().decode(Regex("\"access_token\":\"[^.]+\\.([^.]+)").find(answer)!!.groupValues[1]))

    /** Calls the stub server as another client would; returns the status and the body. */
    fun call(method: String, path: String, token: String? = null, json: String? = null): Pair<Int, String> {
        val connection = URL(server.url() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        // Bearer is added here, so the token is passed bare, as storedToken returns it.
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        json?.let {
            // doOutput must be set before the output stream opens, and the body is written before
            // the response is read.
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { out -> out.write(it.toByteArray()) }
        }
        // Answers with codes of 400 and up carry their body on errorStream, and inputStream throws
        // for them.
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return connection.responseCode to stream.bufferedReader().readText()
    }
}
