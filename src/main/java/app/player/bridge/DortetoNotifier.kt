/*
 * Wraps an incoming, possibly null Vote in a VoteAssigner with the view and hands it to the view's
 * runSafely.
 */
package app.player.bridge

import app.player.controls.VoteAssigner
import co.selmeno.player.model.dorteto.vote.Vote

class DortetoNotifier(private val controller: PlayerController) : (Vote?) -> Unit {
    override fun invoke(vote: Vote?) {
        controller.view.runSafely(VoteAssigner(controller.view, vote))
    }
}
