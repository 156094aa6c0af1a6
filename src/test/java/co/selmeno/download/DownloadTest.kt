/*
 * Drives the download feature end to end under Robolectric, signed in as one user. Each test opens
 * a product page through the DownloadTesting helpers and picks a quality from its download sheet.
 * It then checks the downloads tab, the Fetch queue, the download store row and the files on disk.
 * Downloads and navigation finish asynchronously, so every check polls with waitUntil. Within a
 * test the steps must run in order: a row exists only after a sheet button is clicked, and play or
 * delete apply only once the row's action reads the play text.
 */
package co.selmeno.download

import android.widget.CompoundButton
import app.download.deletedialog.DownloadDeleteDialog
import co.selmeno.download.presentation.DownloadFragment
import co.selmeno.download.presentation.DownloadTutorialFragment
import co.selmeno.filmgardi.R
import co.selmeno.navigation.model.player.PlayerNavigationModel
import co.selmeno.player.PlayerView
import co.selmeno.player.presentation.PlayerFragment
import app.navigation.content.ContentType
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Status
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** The downloads' jobs from the start, signed in as a user whose plan covers the free titles. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class DownloadTest : DownloadTesting() {

    /**
     * The user every test signs in with, through startSignedIn.
     */
    private val user = "9123333333"

    @Test
    fun choosingAQualityOnTheProductPageQueuesItsDownloadAndOpensTheDownloadsTab() {
        val activity = startSignedIn(user)
        val sheet = downloadSheet(productPage(activity, "/winter-garden"))
        // Each sheet button's text holds its quality in parentheses. Taking what lies between the
        // first "(" and the next ")" leaves only "480p" or "720p", in the sheet's button order.
        assertEquals(listOf("480p", "720p"), sheet.keys.map { it.substringAfter("(").substringBefore(")") })

        sheet.entries.first { it.key.contains("480p") }.value.performClick()
        waitUntil(what = "the downloads tab") { activity.binding!!.bottomNavigation.selectedItemId == R.id.navigation_download }
        // A finished request leaves one store row per title and quality. Its key and IV are 16
        // bytes each, which matches the AES key and CTR IV that decrypted uses.
        val row = stored(1002, "480p")!!
        assertEquals(16, row.key.size)
        assertEquals(16, row.iv.size)
        // The file path is built from the title id and quality: id 1002 with "480p" gives
        // movies/1002/1002_480p.mp4 under the external files dir.
        assertEquals(File(app.getExternalFilesDir(null), "movies/1002/1002_480p.mp4").path, row.path)
        val tab = top(activity) as DownloadFragment
        var queued: List<Download> = emptyList()
        // Fetch reports its downloads through a callback that fills queued. The video must be the
        // Fetch entry whose file is the row's path and whose id is the row's requestId.
        tab.downloadManagerController.downloadService.fetch.getDownloads { queued = it }
        assertEquals(row.requestId, queued.single { it.file == row.path }.id)
        // Subtitles go into the queue beside the video, in Fetch group 1002 with HIGH priority.
        // Filtering on both and sorting the names gives a stable list.
        assertEquals(listOf("1002_en.srt", "1002_fa.srt"), queued.filter { it.request.priority == Priority.HIGH && it.group == 1002 }
            .map { File(it.file).name }.sorted())
        assertEquals("Winter Garden", tab.adapter()!!.downloads.single().data.title)
        // The action button shows the play text only after the download has run to its end.
        waitUntil(what = "the end") { tab.row("Winter Garden").action().text == text(R.string.download_play) }
    }

    @Test
    fun theDownloadsTabShowsLiveProgressPausesResumesAndEncryptsTheFile() {
        val activity = startSignedIn(user)
        val tab = download(activity, "/winter-garden", "720p")
        val fetch = tab.downloadManagerController.downloadService.fetch
        // Waiting for some bytes first makes the row show its running state, in which the action
        // reads the stopping text and the progress bar is visible.
        waitUntil(what = "progress") { tab.adapter()!!.downloads.single().download.downloaded > 0 }
        val row = tab.row("Winter Garden")
        assertEquals(text(R.string.download_stopping), row.action().text)
        assertTrue(row.findViewById<android.view.View>(R.id.downloadProgress).isShown)

        row.action().performClick()
        // A click on the running row pauses it, and the button then reads the starting text; the
        // next click resumes.
        waitUntil(what = "the pause") { tab.row("Winter Garden").action().text == text(R.string.download_starting) }
        var status: Status? = null
        // Fetch's own status is read as well, so the pause is confirmed beyond the button label.
        fetch.getDownload(tab.adapter()!!.downloads.single().id) { status = it?.status }
        assertEquals(Status.PAUSED, status)
        val paused = tab.adapter()!!.downloads.single().download.downloaded
        // The paused byte count staying below the total shows the download was stopped part-way,
        // not finished.
        assertTrue(paused < tab.adapter()!!.downloads.single().download.total)
        // On disk too: the file stops growing while paused.
        val file = File(app.getExternalFilesDir(null), "movies/1002/1002_720p.mp4")
        // The first sleep lets a write in flight land before the size is taken. The second leaves
        // 600 ms in which a download still running would grow the file.
        Thread.sleep(200)
        val written = file.length()
        Thread.sleep(600)
        assertEquals(written, file.length())

        tab.row("Winter Garden").action().performClick()
        waitUntil(what = "the end") { tab.row("Winter Garden").action().text == text(R.string.download_play) }
        val stored = stored(1002, "720p")!!
        val plain = served(stored.link)
        // The file on disk differs from what the server sends, yet decrypts back to it with the
        // row's key and IV. So the app stores the video encrypted, not plain.
        assertFalse(plain.contentEquals(File(stored.path).readBytes()))
        assertArrayEquals(plain, decrypted(stored))
    }

    @Test
    fun editModeDeletesTheFileSubtitlesFolderStoreRowAndRecord() {
        val activity = startSignedIn(user)
        val tab = download(activity, "/winter-garden", "480p")
        waitUntil(what = "the end") { tab.row("Winter Garden").action().text == text(R.string.download_play) }

        // Edit mode must be on before the row's checkbox counts as a selection. The trash button
        // then opens the delete dialog.
        tab.binding.downloadEdit.performClick()
        tab.row("Winter Garden").findViewById<CompoundButton>(R.id.downloadCheckbox).isChecked = true
        tab.binding.downloadSelectionTrash.performClick()
        // This wait succeeds at once; it comes between the trash click and the lookup of the
        // dialog fragment.
        waitUntil { true }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DownloadDeleteDialog>().single()
        dialog.requireView().findViewById<android.view.View>(R.id.downloadDialogDelete).performClick()

        val folder = File(app.getExternalFilesDir(null), "movies/1002")
        // Deletion is checked everywhere the download lived: the title's folder with its video and
        // subtitles, the list row, the store row and the Fetch records. Once no rows are left, the
        // empty-state description shows.
        waitUntil(what = "the folder to go") { !folder.exists() }
        // A missing adapter counts as an empty list.
        waitUntil(what = "the row to go") { tab.adapter()?.itemCount ?: 0 == 0 }
        assertNull(stored(1002, "480p"))
        var left: List<Download>? = null
        tab.downloadManagerController.downloadService.fetch.getDownloads { left = it }
        assertEquals(emptyList<Download>(), left)
        assertTrue(tab.binding.downloadDescription.isShown)
    }

    @Test
    fun theTutorialOpensFromTheTabAndBackReturns() {
        val activity = startSignedIn(user)
        activity.binding!!.bottomNavigation.selectedItemId = R.id.navigation_download
        // Waiting for isResumed, not just for the fragment type, puts the tab in front before its
        // tutorial button is pressed.
        waitUntil(what = "the downloads tab") { (top(activity) as? DownloadFragment)?.isResumed == true }
        (top(activity) as DownloadFragment).binding.downloadTutorial.performClick()
        waitUntil(what = "the tutorial") { (top(activity) as? DownloadTutorialFragment)?.isResumed == true }

        (top(activity) as DownloadTutorialFragment).binding.backButton.performClick()
        waitUntil(what = "the downloads tab") { (top(activity) as? DownloadFragment)?.isResumed == true }
    }

    @Test
    fun aCompletedDownloadOpensThePlayerOnItsLocalFile() {
        val activity = startSignedIn(user)
        val tab = download(activity, "/winter-garden", "480p")
        waitUntil(what = "the end") { tab.row("Winter Garden").action().text == text(R.string.download_play) }

        // On a completed row the action button starts playback instead of pausing.
        tab.row("Winter Garden").action().performClick()
        waitUntil(what = "the player") { top(activity) is PlayerFragment }
        // The player gets a PlayerNavigationModel under "navigationModel". A LOCAL render type,
        // the row's quality and the stored path point it at the downloaded file rather than a
        // stream.
        val model = top(activity)!!.requireArguments().getParcelable<PlayerNavigationModel>("navigationModel")!!
        assertEquals(ContentType.LOCAL, model.renderType)
        assertEquals(1002, model.nid)
        assertEquals("480p", model.quality)
        val stored = stored(1002, "480p")!!
        assertEquals(stored.path, model.path)
        // The player reads the row's key and IV for its decrypting source.
        val player = top(activity)!!.requireView() as PlayerView
        // Reading localKey fails until the player has set up its source, so runCatching turns the
        // wait into polling until the read succeeds.
        waitUntil(what = "the key") { runCatching { player.localKey }.isSuccess }
        assertArrayEquals(stored.key, player.localKey)
        assertArrayEquals(stored.iv, player.localIv)
    }
}
