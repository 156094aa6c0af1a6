package co.selmeno.player

import app.database.DatabaseModule
import app.database.DatabaseModuleBuilder
import app.download.io.EncryptedFileSink
import app.download.model.Download
import app.state.contract.AppComponent
import app.state.contract.AppModule
import app.state.holder.AppContext
import co.selmeno.download.presentation.DownloadFragment
import co.selmeno.filmgardi.R
import co.selmeno.models.download.DownloadInformation
import java.io.File
import java.io.RandomAccessFile
import java.net.URL
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalTest : PlayerTest() {

    /** A downloaded title, encrypted as the download writes it, with its Room row, plays from the downloads tab. */
    @Test
    fun aDownloadPlaysDecryptedWithItsSubtitles() {
        val activity = startSignedIn(hamid)
        val key = ByteArray(16) { it.toByte() }
        val iv = ByteArray(16) { (100 + it).toByte() }
        val folder = File(app.getExternalFilesDir(null), "movies/1001").apply { mkdirs() }
        println("EXTDIR " + folder)
        val movie = File(folder, "1001_480.mp4")
        val media = URL(media("the-long-road-teaser.mp4")).readBytes()
        EncryptedFileSink(Cipher.getInstance("AES/CTR/NoPadding"), Cipher.ENCRYPT_MODE, IvParameterSpec(iv), SecretKeySpec(key, "AES"),
            RandomAccessFile(movie, "rw")).apply { setWriteOffset(0); write(media, 0, media.size); close() }
        File(folder, "1001_fa.srt").writeText("1\n00:00:01,000 --> 00:00:04,000\nSalam\n")
        val dao = DatabaseModule(AppComponent(AppContext.application, AppModule()), DatabaseModuleBuilder()).downloadDao()
        Thread { dao.insert(Download(0, "1001", 7, "480", "", "content-1001", key, iv, movie.path, "19")) }.apply { start(); join() }

        activity.binding!!.bottomNavigation.selectedItemId = R.id.navigation_download
        waitUntil(what = "the downloads tab") { (top(activity) as? DownloadFragment)?.isResumed == true }
        (top(activity) as DownloadFragment).onDownloadRequested(DownloadInformation.Data(title = "The Long Road", serialSpecialTitle = null,
            season = null, part = null, isSerial = false, duration = 98, poster = null, expireTime = "", link = "", quality = "480",
            contentToken = "content-1001", nid = 1001, alias = "/the-long-road", path = movie.path, subtitle = null), movie.path)
        val view = player(activity).waitPlaying()
        assertEquals("LOCAL", view.configuration.renderType)
        assertEquals(movie.path, view.player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(listOf("fa"), view.subtitles!!.map { it.srclang })
        assertEquals("The Long Road", view.controllerBinding.playerControllerTitle.text.toString())
    }
}
