/*
 * Checks that a product page starts two kinds of playback. The cinema button plays an HLS stream
 * with restriction mode 1 and the EKRAN render type, and a gallery item plays a progressive teaser
 * file without a manifest. Both go through the shared helpers: open a product page from the home
 * page, click, then wait for the player to play.
 */
package co.selmeno.player

import androidx.recyclerview.widget.RecyclerView
import co.selmeno.filmgardi.R
import co.selmeno.product.presentation.ProductFragment
import com.google.android.exoplayer2.source.hls.HlsManifest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class CinemaTeaserTest : PlayerTest() {

    /** The product page's cinema button plays the cinema stream with the ticket; its teaser plays the progressive file, unreported. */
    @Test
    fun theCinemaPlaysWithATicketAndTheTeaserWithoutReports() {
        val activity = startSignedIn(hamid)
        val page = product(activity, "last-harbor")
        waitUntil(what = "the cinema button") { page.binding.btnCampus.root.isShown }
        page.binding.btnCampus.root.performClick()
        val cinema = player(activity).waitPlaying()
        assertEquals("EKRAN", cinema.configuration.renderType)
        assertEquals(1, cinema.restrictionMode)
        assertEquals(media("last-harbor/master.m3u8"), cinema.player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(cinema.player.currentManifest is HlsManifest)

        // The first back returns to the product page; the second leaves it, so product can find
        // the resumed home page again.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil(what = "the product page again") { (top(activity) as? ProductFragment)?.isResumed == true }
        activity.onBackPressedDispatcher.onBackPressed()
        val teaserPage = product(activity, "the-long-road")
        // ?: binds tighter than >, so a gallery that is not yet inflated counts as 0 children.
        waitUntil(what = "the gallery") { teaserPage.binding.productContent.findViewById<RecyclerView>(R.id.product_details_gallery)?.childCount ?: 0 > 0 }
        teaserPage.binding.productContent.findViewById<RecyclerView>(R.id.product_details_gallery).getChildAt(0).performClick()
        val teaser = player(activity).waitPlaying()
        assertEquals("TEASER", teaser.configuration.renderType)
        assertEquals(media("the-long-road-teaser.mp4"), teaser.player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertNull(teaser.player.currentManifest)
        // The teaser leaves restoreSignal unset, which is how this test checks that it goes
        // unreported.
        assertNull(teaser.restoreSignal)
    }
}
