/*
 * Plays a DASH episode on a wide, short screen and drives each list dialog of the player: quality,
 * audio, subtitles, speed and episodes, then the next-episode countdown. rows reads the buttons of
 * the latest dialog's list, and pick clicks one by its text. Each pick is checked against the
 * track selector's parameters or the player.
 */
package co.selmeno.player

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import co.selmeno.filmgardi.R
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h400dp")
class DialogsTest : PlayerTest() {

    /** The rows of the list dialog on top. */
    private fun rows(): List<Button> {
        // The condition is true at once, so the wait helper gets one turn before the newest dialog
        // is read.
        waitUntil { true }
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.dialog_min_list)
        // childCount counts only laid-out rows, so a row outside the list's visible area is
        // missing here.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById(R.id.dialog_row_btn) }
    }

    /**
     * Throws when no row has exactly this text.
     */
    private fun pick(text: String) = rows().first { it.text == text }.performClick()

    private fun PlayerView.playing(name: String) = waitUntil(what = name) {
        // Ready when the current item is that episode's manifest on the stub and the player is
        // playing.
        player.currentMediaItem?.localConfiguration?.uri?.toString() == media("$name/manifest.mpd") && player.isPlaying
    }

    @Test
    fun dialogsChangeThePlayerAndEpisodesPlay() {
        val view = play(startSignedIn(hamid), "/play/desert-stars-s1-e2").waitPlaying()
        assertTrue(view.player.currentManifest is DashManifest)
        val controls = view.controllerBinding

        // Quality: auto or one of the renditions, labelled by height; a pick caps the bitrate.
        controls.qualityButton.performClick()
        val q = { label: Int, height: Int -> app.getString(R.string.quality_type, app.getString(label), "$height") }
        assertEquals(listOf(app.getString(R.string.auto), q(R.string.poor_quality, 360), q(R.string.medium_quality, 480),
            q(R.string.good_quality, 720), q(R.string.excellent_quality, 1080), app.getString(R.string.quality_type, "2160", "2160")),
            rows().map { it.text.toString() })
        pick(q(R.string.good_quality, 720))
        // The 720 pick caps the video bitrate at 720 × 2000 = 1,440,000.
        assertEquals(720 * 2000, view.trackSelector.parameters.maxVideoBitrate)
        assertTrue(view.trackSelector.parameters.forceHighestSupportedBitrate)

        // Audio: one row a language.
        waitUntil(what = "the audio button") { controls.audioButton.isShown }
        controls.audioButton.performClick()
        assertEquals(listOf(app.getString(R.string.tr), app.getString(R.string.fa)), rows().map { it.text.toString() })
        pick(app.getString(R.string.fa))
        assertEquals(listOf("fa"), view.trackSelector.parameters.preferredAudioLanguages)

        // Subtitles: off or a language.
        controls.subtitleButton.performClick()
        assertEquals(listOf(app.getString(R.string.subtitle_off), app.getString(R.string.farsi)), rows().map { it.text.toString() })
        pick(app.getString(R.string.subtitle_off))
        assertEquals(emptyList<String>(), view.trackSelector.parameters.preferredTextLanguages)

        // Speed.
        controls.speedButton.performClick()
        pick(app.getString(R.string.fast, "1.5x"))
        assertEquals(1.5f, view.player.playbackParameters.speed)
        // After the speed change, playback must resume before episodes are picked.
        view.waitPlaying()

        // Episodes: the season's episodes; a pick plays it.
        controls.episodeButton.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val episodes = dialog.findViewById<RecyclerView>(R.id.dialog_second_list)
        waitUntil(what = "the episodes") { episodes.childCount == 4 }
        // The first list holds two entries and the second holds the four episodes; the current
        // episode is the second, so the row at index 2 is the third episode.
        assertEquals(2, dialog.findViewById<RecyclerView>(R.id.dialog_first_list).childCount)
        episodes.getChildAt(2).findViewById<android.view.View>(R.id.renda_tia_poster).performClick()
        view.playing("desert-stars-s1-e3")
        assertEquals("/desert-stars-s1-e3", view.product.alias)

        // The next-episode button counts down and plays the next one.
        controls.nextButton.performClick()
        val next = view.binding.playerNextEpisode
        assertTrue(next.isShown)
        // Bitmap.createBitmap rejects a zero width or height, so the canvas waits for the layout.
        waitUntil(what = "the countdown laid out") { next.width > 0 }
        val canvas = Canvas(Bitmap.createBitmap(next.width, next.height, Bitmap.Config.ARGB_8888))
        while (next.isShown) next.draw(canvas) // the frames the countdown is drawn in
        // Once the countdown view is hidden, the fourth episode must play.
        view.playing("desert-stars-s1-e4")
    }
}
