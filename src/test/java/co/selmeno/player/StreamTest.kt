/*
 * Plays a title from its product page against the stub server and checks the stream, start
 * position, subtitle language, title, IP warning and the skip of a marked range. The stub's player
 * section is extended first so that the IP check matches, and the skip is tried only once the
 * view's ip, currentVote and indications fields are filled.
 */
package co.selmeno.player

import android.view.View
import com.google.android.exoplayer2.source.hls.HlsManifest
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StreamTest : PlayerTest() {

    /**
     * The product page's play button: the stub's HLS stream with its subtitles, from the server's resume
     * minute (25), the IP check's warning, the vote, and the skip ranges skipped.
     */
    @Test
    fun aStreamPlaysFromTheResumeMinute() {
        // The 127. prefix covers loopback addresses, where the stub runs, so this rule applies to
        // the test.
        server.section("player").getAsJsonArray("ips").add(JsonParser.parseString("""{"prefix": "127.", "id": 3, "title": "Abroad:", "message": "some titles may not play"}"""))
        val activity = startSignedIn(hamid)
        val page = product(activity, "winter-garden")
        waitUntil(what = "the play button") { page.binding.btnPlay.root.isShown }
        page.binding.btnPlay.root.performClick()
        val view = player(activity).waitPlaying()
        assertEquals(media("winter-garden/master.m3u8"), view.player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(view.player.currentManifest is HlsManifest)
        // A one-minute window after 1,500,000 ms (25 minutes) leaves room for playback already
        // under way.
        assertTrue("at ${view.player.currentPosition}", view.player.currentPosition in 1_500_000L..1_560_000L)
        assertEquals(listOf("fa"), view.trackSelector.parameters.preferredTextLanguages)
        assertEquals("Winter Garden", view.controllerBinding.playerControllerTitle.text.toString())
        assertEquals(View.GONE, view.binding.errorLayout.visibility)

        waitUntil(what = "the IP check, vote and skip ranges") { view.ip != null && view.currentVote != null && view.indications != null }
        // The warning shown is the rule's title and message joined by a space.
        assertEquals("Abroad: some titles may not play", view.controllerBinding.ipView.text.toString())
        view.pausePlayback() // paused, only the skip moves the playhead
        view.player.seekTo(1_805_000)
        // 1,805,000 ms lies inside a skip range, so the playhead should land exactly on 1,830,000
        // ms.
        waitUntil(what = "the skip range passed") { view.player.currentPosition == 1_830_000L }
    }
}
