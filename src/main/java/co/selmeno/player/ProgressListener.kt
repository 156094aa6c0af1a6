/*
 * Connects the countdown button's completion callback, which is RetryCallback's onRetry, to
 * starting the next episode.
 */
package co.selmeno.player

import android.view.View
import app.common.callbacks.RetryCallback
import app.player.binding2.VideoPlayerBinding
import co.selmeno.progressbtn.ProgressBtnView

/**
 * When the next-episode countdown has filled, hides the prompt and plays the next episode. The
 * button keeps reporting completion on every draw, so only the first report while it is shown
 * counts.
 */
class ProgressListener(
    private val button: ProgressBtnView,
    private val binding: VideoPlayerBinding,
    private val view: PlayerView
) : RetryCallback {
    override fun onRetry() {
        if (button.visibility != View.VISIBLE) return
        // The button is hidden before playNextEpisode, so a report that arrives during that call
        // already fails the check above and cannot start a second episode.
        button.visibility = View.GONE
        binding.nextCloseButton.visibility = View.GONE
        view.playNextEpisode()
    }
}
