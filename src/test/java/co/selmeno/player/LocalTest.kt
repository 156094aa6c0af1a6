/*
 * Downloads one title through the download test helpers, waits for its row to offer Play, and
 * plays it from the downloads tab. The player's source is compared with the stored file's path,
 * and its subtitles with the two files kept beside it. Its render type, title and error layout are
 * checked too.
 */
package co.selmeno.player

import android.view.View
import co.selmeno.download.DownloadTesting
import co.selmeno.filmgardi.R
import co.selmeno.player.presentation.PlayerFragment
import com.google.android.exoplayer2.Player
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LocalTest : DownloadTesting() {

    /** A finished download plays from the downloads tab's Play: the file it wrote, decrypted, with its subtitles. */
    @Test
    fun aDownloadPlaysDecryptedWithItsSubtitles() {
        val activity = startSignedIn("9124444444")
        val tab = download(activity, "/the-long-road", "480p")
        // The row's action shows the Play label only once the download has finished.
        waitUntil(what = "the end") { tab.row("The Long Road").action().text == text(R.string.download_play) }

        tab.row("The Long Road").action().performClick()
        waitUntil(what = "the player") { (top(activity) as? PlayerFragment)?.view != null }
        val view = (top(activity) as PlayerFragment).binding.playerView
        waitUntil(what = "the ready player") { view.player.playbackState == Player.STATE_READY }
        val start = view.player.currentPosition
        // A moving position shows the local file is actually read after the player is ready.
        waitUntil(what = "the position to move on") { view.player.currentPosition > start }
        assertEquals("LOCAL", view.configuration.renderType)
        assertEquals(stored(1001, "480p")!!.path, view.player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // Sorted, so the order in which subtitles are listed does not matter.
        assertEquals(listOf("1001_en.srt", "1001_fa.srt"), view.subtitles!!.map { File(it.src).name }.sorted())
        assertEquals("The Long Road", view.controllerBinding.playerControllerTitle.text.toString())
        assertEquals(View.GONE, view.binding.errorLayout.visibility)
    }
}
