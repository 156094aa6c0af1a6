/*
 * Handles a dislike tap by submitting a "dislike" vote for the current product's nid through the
 * player controller. It swaps the button to its solid icon at once. Two seconds later it marks the
 * player view as voted and fades the vote panel back in.
 */
package app.player.controls

import android.view.View
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import app.player.extensions.fadeIn
import co.selmeno.filmgardi.R
import co.selmeno.player.PlayerView
import co.selmeno.player.model.dorteto.submitvote.SubmitVoteRequest
import app.player.binding2.VideoPlayerBinding

class DislikeClickListener(private val dislikeButton: ImageButton, private val controllerBinding: VideoPlayerBinding, private val playerView: PlayerView) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        requireVideoPlayerController(playerView).submitVote(
            "dislike", SubmitVoteRequest(
                product = requireProduct(playerView).nid
            )
        )
        // The icon change is immediate, so the tap gets visible feedback before the delayed state
        // update runs.
        dislikeButton.setImageDrawable(
            ContextCompat.getDrawable(
                dislikeButton.context,
                R.drawable.ic_dislike_solid_white_24dp
            )
        )
        // This runs on the button's message queue 2000 ms after the click. Until then, hasVoted
        // and isVoteHidden keep their earlier values.
        dislikeButton.postDelayed({
            playerView.hasVoted = true
            playerView.isVoteHidden = false
            controllerBinding.playerVote.fadeIn()
        }, 2000)
    }
}
