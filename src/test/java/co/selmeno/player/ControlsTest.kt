/*
 * Plays one title and works every on-screen control in turn, checking the player's state after
 * each: seek buttons, resize, volume and brightness swipes, the lock, skip-intro and the vote
 * panel. Swipes are synthesized touch streams on the player view. Votes are read back from the
 * server through the player's own service.
 */
package co.selmeno.player

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import app.core.result2.ApiResult
import co.selmeno.player.model.dorteto.vote.Vote
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ControlsTest : PlayerTest() {

    /** A vertical swipe on the player from (x, y1) to (x, y2). */
    private fun PlayerView.swipe(x: Float, y1: Float, y2: Float) {
        // One down, ten moves spaced 10 ms apart at evenly spread heights, and an up at 120 ms;
        // from 100 to 300 the moves land at 120, 140 and so on up to 300.
        val target = binding.fgPlayerView
        val start = SystemClock.uptimeMillis()
        target.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y1, 0))
        for (i in 1..10) {
            target.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE, x, y1 + (y2 - y1) * i / 10, 0))
        }
        target.dispatchTouchEvent(MotionEvent.obtain(start, start + 120, MotionEvent.ACTION_UP, x, y2, 0))
    }

    /** The user's vote on the title as the server keeps it (the app unwraps the body: a Vote). */
    private fun PlayerView.vote() = (runBlocking { playerService.getVote(product.nid) } as ApiResult.Success<*>).body.let { it as Vote }.status

    @Test
    fun controlsChangeThePlayer() {
        val view = play(startSignedIn(hamid), "/play/winter-garden").waitPlaying()
        val controls = view.controllerBinding

        // ±10 s
        var before = view.player.currentPosition
        controls.forwardButton.performClick()
        // The window allows up to a second of playback between the two reads.
        assertTrue(view.player.currentPosition - before in 10_000L..11_000L)
        before = view.player.currentPosition
        controls.rewindButton.performClick()
        // Playback between the reads can make the backward jump up to a second short of 10 s.
        assertTrue(before - view.player.currentPosition in 9_000L..10_000L)

        // Resize: fit ↔ fixed width.
        controls.playerControllerResize.performClick()
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH, view.binding.fgPlayerView.resizeMode)
        controls.playerControllerResize.performClick()
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, view.binding.fgPlayerView.resizeMode)

        // Gestures: down on the left half lowers the volume, up on the right half raises the brightness.
        val width = view.binding.fgPlayerView.width.toFloat()
        val height = view.binding.fgPlayerView.height.toFloat()
        // The quarter-width points sit in the middle of the left and right halves.
        view.swipe(width / 4, height / 4, height * 3 / 4)
        assertTrue("volume ${view.player.volume}", view.player.volume < 0.7f)
        view.swipe(width * 3 / 4, height * 3 / 4, height / 4)
        val brightness = view.binding.brightProgress.progress
        assertTrue("brightness $brightness", brightness > 80)

        // Locked, the footer goes and gestures do nothing; unlocked, it comes back.
        controls.playerControllerUnlock.performClick()
        assertEquals(View.GONE, controls.playerControllerFooter.visibility)
        val volume = view.player.volume
        // While locked, an upward swipe on the left half must leave the volume unchanged.
        view.swipe(width / 4, height * 3 / 4, height / 4)
        assertEquals(volume, view.player.volume)
        controls.playerControllerLock.performClick()
        assertEquals(View.VISIBLE, controls.playerControllerFooter.visibility)

        // Skip intro: the button shows during the opening titles (5–95 s) and jumps past them.
        view.player.seekTo(10_000)
        waitUntil(what = "the skip-intro button") { view.binding.playerTitration.isShown }
        view.binding.playerTitration.performClick()
        assertTrue(view.player.currentPosition >= 95_000)

        // The vote panel shows in the minute before the credits (6000 s): like, dislike, no comment.
        view.player.seekTo(5_950_000)
        waitUntil(what = "the vote panel") { view.binding.playerVote.isShown }
        view.binding.like.performClick()
        // vote reads the server's stored status: 1 after like, 2 after dislike.
        waitUntil(what = "the like") { view.vote() == 1 }
        view.binding.dislike.performClick()
        waitUntil(what = "the dislike") { view.vote() == 2 }
        view.binding.speed.performClick()
        assertEquals(View.GONE, view.binding.voteLayout.visibility)
    }
}
