package co.selmeno.player

import android.view.View
import com.google.android.exoplayer2.source.hls.HlsManifest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StreamTest : PlayerTest() {

    /** The home page's play link: the stub's HLS stream, its subtitles, from the server's resume minute (25). */
    @Test
    fun aStreamPlaysFromTheResumeMinute() {
        val view = play(startSignedIn(hamid), "/play/winter-garden").waitPlaying()
        assertEquals(media("winter-garden/master.m3u8"), view.player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(view.player.currentManifest is HlsManifest)
        assertTrue("at ${view.player.currentPosition}", view.player.currentPosition in 1_500_000L..1_560_000L)
        assertEquals(listOf("fa"), view.trackSelector.parameters.preferredTextLanguages)
        assertEquals("Winter Garden", view.controllerBinding.playerControllerTitle.text.toString())
        assertEquals(1, view.indications!!.size)
        waitUntil(what = "the IP check") { view.ip != null }
        assertEquals("127.0.0.1", view.ip!!.name)
        assertEquals(View.GONE, view.binding.errorLayout.visibility)
    }
}
