/*
 * Drives the player against the stub server to check two things: that the watched position reaches
 * the server's continue-watching list, and that a failed load shows the error screen with working
 * back and retry. Both tests share the stub's data through server and change its catalog in place,
 * so the app's next request sees the change. Results are read either from the player view or by
 * calling the stub directly with the token the app stored.
 */
package co.selmeno.player

import android.content.Context
import android.view.View
import co.selmeno.filmgardi.R
import co.selmeno.homepage.presentation.homePage.StructurePageFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.channels.Channel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReportErrorTest : PlayerTest() {

    /** The signed-in user's continue-watching list as the home page reads it: alias → seconds watched. */
    private fun continueWatching(): Map<String, Int> {
        // The header below carries this stored value unchanged, with whatever prefix the app saved
        // it with.
        val token = app.getSharedPreferences("FilmgardiApplication", Context.MODE_PRIVATE).getString("fg_token", null)
        val connection = URL(server.url() + "/daqiqe/api/v1/list").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", token)
        // The answer's body array holds one object per title, and its videoTime is a string parsed
        // to Int on the next line.
        val body = JsonParser.parseString(connection.inputStream.readBytes().decodeToString()).asJsonObject.getAsJsonArray("body")
        // associate keeps the array's order, so the map's first key is the list's first title,
        // which the last assertion of the next test relies on.
        return body.associate { it.asJsonObject["alias"].asString to it.asJsonObject["videoTime"].asString.toInt() }
    }

    /**
     * Each minute's tick reports the watched time, which continue watching then shows. The tick comes
     * from kotlinx's ticker, which waits real minutes: the test hands the report its tick instead.
     */
    @Test
    fun theWatchedTimeIsReportedEachMinute() {
        val view = play(startSignedIn(hamid), "/play/winter-garden").waitPlaying()
        assertEquals(1500, continueWatching()["/winter-garden"])
        // Waiting for 1505 s makes the report differ from the 1500 s already on the server, so the
        // wait below can tell that it arrived.
        waitUntil(what = "five seconds of playback") { view.player.currentPosition >= 1_505_000 }
        // Capacity 1 lets trySend store the tick even before anything is receiving from the
        // channel.
        val tick = Channel<Unit>(1)
        view.restoreSignal = tick
        view.startRestoreTimer()
        tick.trySend(Unit)
        waitUntil(what = "the report") { continueWatching()["/winter-garden"] != 1500 }
        val seconds = continueWatching()["/winter-garden"]!!
        // The reported seconds must be at least the 1505 reached before the tick, at most a minute
        // past the start, and never ahead of the player's own position in whole seconds.
        assertTrue("$seconds", seconds in 1505..1560 && seconds <= view.player.currentPosition / 1000)
        // The title just reported leads the list.
        assertEquals("/winter-garden", continueWatching().keys.first())
    }

    /** A failed load shows the error screen: back leaves the player, retry loads again and plays. */
    @Test
    fun aFailedLoadOffersBackAndRetry() {
        val activity = startSignedIn(hamid)
        structurePage(activity)
        val products = server.section("catalog").getAsJsonArray("products")
        val garden = products.first { it.asJsonObject["alias"].asString == "/winter-garden" }
        // Without its catalog entry the title's load fails; garden is kept so the same object can
        // be put back later.
        products.remove(garden)
        var view = play(activity, "/play/winter-garden")
        waitUntil(what = "the error screen") { view.binding.errorLayout.isShown }
        assertEquals(app.getString(R.string.error_text_message_player), view.binding.errorTitle.text.toString())
        view.binding.errorBackButton.performClick()
        waitUntil(what = "the home page") { top(activity) is StructurePageFragment }

        view = play(activity, "/play/winter-garden")
        waitUntil(what = "the error screen") { view.binding.errorLayout.isShown }
        // Put back before the retry so the second load finds the title.
        products.add(garden)
        view.binding.errorRetryButton.performClick()
        view.waitPlaying()
        assertEquals(View.GONE, view.binding.errorLayout.visibility)
        assertEquals(View.VISIBLE, view.controllerBinding.playerControllerFooter.visibility)

        // A stream that can't be played shows it too: a master playlist whose bandwidth the player can't read.
        (garden as JsonObject).getAsJsonObject("media").add("qualities", JsonParser.parseString("[-360]"))
        view.binding.errorRetryButton.performClick()
        waitUntil(what = "the playback error") { view.binding.errorLayout.isShown }
    }
}
