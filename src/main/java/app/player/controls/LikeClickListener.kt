/*
 * Handles a like tap, mirroring DislikeClickListener but with "like". It submits the vote for the
 * product's nid, shows the solid like icon right away, and two seconds later flags the vote and
 * fades in the vote panel.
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

class LikeClickListener(
    private val likeButton: ImageButton,
    private val controllerBinding: VideoPlayerBinding,
    private val playerView: PlayerView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        requireVideoPlayerController(playerView).submitVote(
            "like", SubmitVoteRequest(
                product = requireProduct(playerView).nid
            )
        )
        // The solid drawable is loaded with the button's own context and is set before the delayed
        // block is posted.
        likeButton.setImageDrawable(
            ContextCompat.getDrawable(
                likeButton.context,
                R.drawable.ic_like_solid_white_24dp
            )
        )
        // After 2000 ms, hasVoted becomes true and isVoteHidden becomes false. Only then does
        // playerVote fade in; that order matches the dislike path.
        likeButton.postDelayed({
            playerView.hasVoted = true
            playerView.isVoteHidden = false
            controllerBinding.playerVote.fadeIn()
        }, 2000)
    }
}
