/*
 * Checks three playback rules: which source type of a stream is chosen, whether a resume position
 * kept in the preferences beats the server's minute, and what a user without entitlement sees. The
 * resume test writes and reads the FG_PLAYER entry. That entry is a JSON object holding nid, the
 * position in milliseconds under duration, and an expiry in epoch milliseconds.
 */
package co.selmeno.player

import android.content.Context
import android.view.View
import co.selmeno.filmgardi.R
import co.selmeno.homepage.presentation.homePage.StructurePageFragment
import co.selmeno.player.model.Source
import co.selmeno.player.model.stream.Stream
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.hls.HlsManifest
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerRulesTest : PlayerTest() {

    private val prefs get() = app.getSharedPreferences("FilmgardiApplication", Context.MODE_PRIVATE)

    /** A stream with any DASH source plays as DASH, one with HLS only as HLS. */
    @Test
    fun aDashSourceMakesTheStreamDash() {
        val view = play(startSignedIn(hamid), "/play/winter-garden").waitPlaying()
        val hls = Source(null, "application/x-mpegURL", media("winter-garden/master.m3u8"))
        val dash = Source(null, "application/dash+xml", media("desert-stars/manifest.mpd"))
        // The DASH source, though listed second, still wins over the HLS source before it.
        view.playStream(Stream("", arrayListOf(hls, dash), null, null))
        waitUntil(what = "the DASH manifest") { view.player.currentManifest is DashManifest }
        assertEquals(dash.src, view.player.currentMediaItem!!.localConfiguration!!.uri.toString())
        view.playStream(Stream("", arrayListOf(hls), null, null))
        waitUntil(what = "the HLS playlist") { view.player.currentManifest is HlsManifest }
    }

    /**
     * The position kept on the device (for 7 minutes after leaving the player) wins over the server's
     * resume minute for the same title; once expired, the server's minute counts again.
     */
    @Test
    fun aFreshLocalPositionWinsOverTheServersMinute() {
        // The expiry is one minute ahead, so the entry counts as fresh at start.
        val soon = System.currentTimeMillis() + 60_000
        prefs.edit().putString("FG_PLAYER", """{"nid":"1002","duration":300000,"expire":$soon}""").commit()
        val activity = startSignedIn(hamid)
        var view = play(activity, "/play/winter-garden").waitPlaying()
        // 300,000 ms is the kept position; the window allows up to 30 s of playback before the
        // check.
        assertTrue("at ${view.player.currentPosition}", view.player.currentPosition in 300_000L..330_000L)
        assertNull("no minute asked for", view.currentMinute)

        waitUntil(what = "a few seconds of playback") { view.player.currentPosition > 303_000 }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil(what = "the home page") { top(activity) is StructurePageFragment }
        val kept = JsonParser.parseString(prefs.getString("FG_PLAYER", null)).asJsonObject
        assertEquals("1002", kept["nid"].asString)
        // Leaving the player rewrites the entry with the later position and a future expiry, under
        // the same nid as before.
        assertTrue(kept["duration"].asLong > 303_000 && kept["expire"].asLong > System.currentTimeMillis())

        // An expiry of 1 ms after the epoch is long past.
        prefs.edit().putString("FG_PLAYER", """{"nid":"1002","duration":300000,"expire":1}""").commit()
        view = play(activity, "/play/winter-garden").waitPlaying()
        // 1,500,000 ms is minute 25, the server's resume minute for this title, with up to 30 s of
        // playback on top.
        assertTrue("at ${view.player.currentPosition}", view.player.currentPosition in 1_500_000L..1_530_000L)
        assertNull("the expired entry is cleared", prefs.getString("FG_PLAYER", null))
    }

    /** Without a plan that covers the title's sales type, the subscription message shows and nothing plays. */
    @Test
    fun withoutEntitlementTheSubscriptionMessageShows() {
        val activity = startSignedIn("9121111111")
        val view = play(activity, "/play/winter-garden")
        waitUntil(what = "the message") { view.binding.errorLayout.isShown }
        assertEquals(app.getString(R.string.error_text_message_subscription), view.binding.errorTitle.text.toString())
        assertEquals(View.GONE, view.binding.errorRetryButton.visibility)
        // No media item was ever set, so nothing plays.
        assertEquals(0, view.player.mediaItemCount)
        view.binding.errorBackButton.performClick()
        waitUntil(what = "the home page") { top(activity) is StructurePageFragment }
    }
}
