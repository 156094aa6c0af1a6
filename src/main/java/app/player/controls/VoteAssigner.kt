/*
 * When invoked, stores the given vote, which may be null, as the player view's currentVote. A null
 * vote sets currentVote to null.
 */
package app.player.controls

import co.selmeno.player.PlayerView
import co.selmeno.player.model.dorteto.vote.Vote

class VoteAssigner(private val playerView: PlayerView, private val vote: Vote?) : () -> Unit {

    override fun invoke() {
        playerView.currentVote = vote
    }
}
