/*
 * Click handler that closes the player's next-episode prompt.
 */
package co.selmeno.player

import android.view.View
import app.player.binding2.VideoPlayerBinding

/**
 * Close button of the next-episode prompt: hides the prompt. A prompt opened from the controller
 * (not in the critical range at the end) lets the tracker offer it again later.
 */
class NextEpisodeClickListener(
    private val binding: VideoPlayerBinding,
    private val view: PlayerView,
    private val isCriticalRange: Boolean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        binding.nextCloseButton.visibility = View.GONE
        binding.nextEpisodeButton.visibility = View.GONE
        // TrackerCoroutine shows the prompt only while isPlayerEnabled holds, so leaving the flag
        // untouched in the critical range keeps the prompt from coming back.
        if (!isCriticalRange) {
            view.isPlayerEnabled = true
        }
    }
}
