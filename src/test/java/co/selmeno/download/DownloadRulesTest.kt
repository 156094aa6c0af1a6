/*
 * Checks the rules the download jobs rest on, against the app's own classes under Robolectric. The
 * first test writes a file through EncryptedFileSink in several resumed pieces and decrypts it as
 * one AES/CTR stream. The second checks that DownloadManager refuses a file larger than free
 * space, or of unknown length, before it stores a row or queues a fetch request. The third retries
 * a failed download from its row. The last two seed a completed fetch download with its data in
 * the request tag, plus a key file under ASET, then open the downloads tab to check the import.
 * olderDownload, olderKeys and data build those fixtures.
 */
package co.selmeno.download

import app.download.io.EncryptedFileSink
import co.selmeno.download.presentation.DownloadFragment
import co.selmeno.downloadmanager.service.DownloadManager
import co.selmeno.filmgardi.R
import co.selmeno.models.download.Begin
import co.selmeno.models.download.DownloadInformation
import android.os.Environment
import co.selmeno.models.download.Keys
import com.google.gson.Gson
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2.Status
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Reply
import java.io.File
import java.io.RandomAccessFile
import java.util.Random
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** The rules the download jobs rest on: the encryption at any resume point, the free-space check, the retry. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class DownloadRulesTest : DownloadTesting() {

    @Test
    fun theEncryptedFileDecryptsBackWhereverADownloadResumes() {
        // Fixed seeds give the same plaintext and key on every run, so a failure can be
        // reproduced.
        val plain = ByteArray(5000).also { Random(7).nextBytes(it) }
        val key = ByteArray(16).also { Random(8).nextBytes(it) }
        // The counter's low bytes at their top, so resuming carries into the higher bytes.
        val iv = ByteArray(16) { if (it < 14) 3 else -1 }
        // Every piece reopens this same file in "rw" mode, which keeps the bytes the earlier
        // pieces wrote.
        val file = File(app.filesDir, "movie.mp4")
        // Resumed at a block's start, inside a block, and at the start again, as a paused download is.
        val parts = listOf(0, 1600, 1637, 4000, plain.size)
        // zipWithNext gives the pieces (0,1600), (1600,1637), (1637,4000) and (4000,5000). 1600 is
        // exactly 100 AES blocks of 16 bytes, 1637 is 5 bytes into block 102 (102*16 = 1632), and
        // 4000 is 250 blocks.
        for ((from, to) in parts.zipWithNext()) {
            // Each piece gets a fresh sink with the same IV and key, as a resumed download would.
            // The sink can only match a one-pass encryption if it derives the keystream position
            // from the write offset alone.
            EncryptedFileSink(Cipher.getInstance("AES/CTR/NoPadding"), Cipher.ENCRYPT_MODE, IvParameterSpec(iv),
                SecretKeySpec(key, "AES"), RandomAccessFile(file, "rw")).run {
                // The offset must be set before the write, so that file position and counter both
                // start at from.
                setWriteOffset(from.toLong())
                // Writes only this piece's slice: for (1600,1637) that is 37 bytes starting at
                // index 1600.
                write(plain, from, to - from)
                // Closing between pieces keeps any buffered state from carrying over into the next
                // sink.
                close()
            }
        }
        val written = file.readBytes()
        // Proves the sink encrypted the bytes rather than copying them.
        assertFalse(plain.contentEquals(written))
        val player = Cipher.getInstance("AES/CTR/NoPadding")
        // Decrypts the whole file in one pass from the initial counter. This equals the plaintext
        // only if every piece used the keystream at its absolute offset.
        player.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        assertArrayEquals(plain, player.doFinal(written))
    }

    @Test
    fun aDownloadWithoutRoomForItsFileOrOfUnknownSizeIsRefusedBeforeAnythingIsKept() {
        val manager = DownloadManager()
        // Free space is read before the request. The "big" file then advertises twice this amount,
        // so it can never fit.
        val free = app.getExternalFilesDir(null)!!.freeSpace
        // Group 1 of the route's pattern tells the two names apart. Only "big" gets a
        // Content-Length header, so "unknown" has no declared length.
        server.route("HEAD", "/files/(big|unknown)\\.mp4") { r ->
            Reply.send(200) { exchange ->
                if (r.group(1) == "big") exchange.responseHeaders.set("Content-Length", (free * 2).toString())
                // With the JDK HttpServer, a length of -1 means no body is sent, which suits a
                // HEAD reply.
                exchange.sendResponseHeaders(200, -1)
            }
        }
        for (name in listOf("big", "unknown")) {
            // Stays null until the manager's callback fires, which is what the next wait polls
            // for.
            var result: Pair<Boolean, Begin?>? = null
            manager.startDownload(data(server.url() + "/files/$name.mp4")) { started, begin -> result = started to begin }
            waitUntil(what = "the space check of $name") { result != null }
            assertFalse(result!!.first)
            // For a refusal, Begin.data holds a list: index 0 is the size needed and index 1 is
            // the free space the check saw.
            val counts = result!!.second!!.data as List<*>
            if (name == "big") {
                assertEquals(free * 2, counts[0])
                // The free space as the check saw it; other writers may have changed it since.
                assertEquals(free.toDouble(), (counts[1] as Long).toDouble(), 64.0 * 1024 * 1024)
            }
        }
        // data() always describes nid 1002 at 480p, so no stored row for it means the refusal kept
        // nothing.
        assertNull(stored(1002, "480p"))
        var kept: List<Download>? = null
        // fetch's list must also be empty, so the check ran before any request was enqueued.
        manager.downloadService.fetch.getDownloads { kept = it }
        assertEquals(emptyList<Download>(), kept)
    }

    @Test
    fun aFailedDownloadIsRetriedOnAFreshLinkOfItsQualityUnderItsKey() {
        val activity = startSignedIn("9123333333")
        val tab: DownloadFragment = download(activity, "/mountain-song", "480p")
        waitUntil(20, "the failure") { tab.row("Mountain Song").action().text == text(R.string.download_failed) }
        // The stored row of the failed attempt, captured before the retry replaces it.
        val failed = stored(1006, "480p")!!

        // Clicking the failed row's action button starts the retry.
        tab.row("Mountain Song").action().performClick()
        waitUntil(what = "the end") { tab.row("Mountain Song").action().text == text(R.string.download_play) }
        val retried = stored(1006, "480p")!!
        // The retry must use a fresh link, not the one that failed.
        assertNotEquals(failed.link, retried.link)
        // The stored row follows the adapter's single download: the same request id and the same
        // URL.
        assertEquals(tab.adapter()!!.downloads.single().id, retried.requestId)
        assertEquals(tab.adapter()!!.downloads.single().download.request.url, retried.link)
        // The key and IV stay the same, so bytes already written still decrypt with the stored
        // row.
        assertArrayEquals(failed.key, retried.key)
        assertArrayEquals(failed.iv, retried.iv)
        // Of the same quality: as long as the failed link said its file was.
        val length = (java.net.URL(failed.link).openConnection() as java.net.HttpURLConnection).run { requestMethod = "HEAD"; contentLengthLong }
        // The retried file must be exactly as long as the failed link's HEAD reported, which shows
        // the same quality was fetched.
        assertEquals(length, File(retried.path).length())
        // Decrypting the stored file with its key must give exactly the bytes served at the new
        // link.
        assertArrayEquals(served(retried.link), decrypted(retried))
    }

    @Test
    fun theOlderVersionsDownloadsAreTakenIntoTheStoreWithTheirKeysWhenTheTabOpens() {
        val activity = startSignedIn("9123333333")
        // A separate manager's fetch is used only to watch the seeded request's tag.
        val fetch = DownloadManager().downloadService.fetch
        // The older version's download, its keys in ASET.
        val old = olderDownload(ByteArray(3000).also { Random(9).nextBytes(it) })
        val path = old.file
        // The IV (all 4s) and key (all 5s) differ, so if the import swapped them the asserts below
        // would fail.
        val iv = ByteArray(16) { 4 }
        val key = ByteArray(16) { 5 }
        val keys = olderKeys(Keys.Key(iv, key, 1, "1002", "480p"))
        var done: Download? = null

        // Selecting the downloads tab is what starts the import.
        activity.binding!!.bottomNavigation.selectedItemId = R.id.navigation_download
        waitUntil(what = "the store's row") { stored(1002, "480p") != null }
        val row = stored(1002, "480p")!!
        assertArrayEquals(key, row.key)
        assertArrayEquals(iv, row.iv)
        // The imported row points at the existing file; nothing is copied.
        assertEquals(path, row.path)
        // getDownload answers through a callback, so it is polled until the import has cleared the
        // tag.
        waitUntil(what = "the tag to go") { fetch.getDownload(old.id) { done = it }; done?.tag == null }
        // Once taken in, the key file is deleted.
        assertFalse(keys.exists())
        val tab = top(activity) as DownloadFragment
        waitUntil(what = "the list") { tab.adapter()?.downloads?.singleOrNull()?.data?.nid == 1002 }
        waitUntil(what = "the synchronizing note to go") { !tab.binding.downloadSynchronizeText.isShown }
    }

    @Test
    fun theOlderVersionsDownloadWhoseFileIsGoneEndsTheSynchronizingOnTheEmptyTab() {
        val activity = startSignedIn("9123333333")
        // The older version's download whose file has since been deleted: nothing is left to take in.
        File(olderDownload(ByteArray(3000)).file).delete()
        // A key entry for 1002 at 480p whose download file no longer exists.
        olderKeys(Keys.Key(ByteArray(16), ByteArray(16), 1, "1002", "480p"))

        activity.binding!!.bottomNavigation.selectedItemId = R.id.navigation_download
        waitUntil(what = "the downloads tab") { (top(activity) as? DownloadFragment)?.isResumed == true }
        val tab = top(activity) as DownloadFragment
        waitUntil(what = "the synchronizing note to go") { !tab.binding.downloadSynchronizeText.isShown }
        // The import finds nothing usable, and the tab shows its empty-state description.
        assertTrue(tab.binding.downloadDescription.isShown)
    }

    /** The older version's completed download of [movie]: its data in the tag, its file outside this app's folders. */
    private fun olderDownload(movie: ByteArray): Request {
        val fetch = DownloadManager().downloadService.fetch
        // The stub server serves the given bytes, so the seeded download completes with known
        // content.
        server.route("GET", "/files/old\\.mp4") { Reply.media("video/mp4", movie) }
        val link = server.url() + "/files/old.mp4"
        // The target path is under external storage's Movies folder, named from nid and quality.
        val old = Request(link, File(Environment.getExternalStorageDirectory(), "Movies/1002_480p.mp4").path)
            .apply { tag = Gson().toJson(data(link)) }
        // Enqueued through fetch directly, without DownloadManager, as a plain request carrying a
        // tag.
        fetch.enqueue(old, null, null)
        var done: Download? = null
        // Polled through the callback until fetch reports the download COMPLETED.
        waitUntil(what = "the older download") { fetch.getDownload(old.id) { done = it }; done?.status == Status.COMPLETED }
        return old
    }

    /** The older version's key file holding [key]. */
    private fun olderKeys(key: Keys.Key) = File(Environment.getExternalStorageDirectory(), "ASET/papco.aset").apply {
        // Creates the ASET folder first; otherwise writeText would fail on the missing directory.
        parentFile!!.mkdirs()
        // The file holds one KeyList entry as JSON.
        writeText(Gson().toJson(Keys.KeyList(CopyOnWriteArrayList(listOf(key)))))
    }

    /** A product page's download data for Winter Garden's 480p from [link]. */
    private fun data(link: String) = DownloadInformation.Data(
        title = "Winter Garden", serialSpecialTitle = null, season = 0, part = 0, isSerial = false, duration = 104,
        poster = null, expireTime = "0", link = link, quality = "480p", contentToken = "content-1002", nid = 1002,
        alias = "/winter-garden", path = "", subtitle = null
    )
}
