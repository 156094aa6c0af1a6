package app.player.bridge

import app.player.controls.VoteAssigner
import co.selmeno.player.model.dorteto.vote.Vote

/**
 * Same as DortetoNotifier. A null vote is passed on to VoteAssigner as is.
 */
class DortetoNotifier2(private val controller: PlayerController) : (Vote?) -> Unit {
    override fun invoke(vote: Vote?) {
        controller.view.runSafely(VoteAssigner(controller.view, vote))
    }
}
