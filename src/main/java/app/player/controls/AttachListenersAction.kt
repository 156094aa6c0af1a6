/*
 * Runs the player start-up steps in a fixed order: controller chrome, player, listeners, click and
 * system controls, then it hides the poster and restores watch progress.
 */
package app.player.controls

import android.view.View
import co.selmeno.player.PlayerView

class AttachListenersAction(val view: PlayerView) : () -> Unit {
    override fun invoke() {
        view.runSafely(HideControllerChrome(view))
        view.runSafely(BindUuidAction(view))
        view.initializePlayer()
        // InitPlayerListeners adds a listener to view.player, so it runs after initializePlayer.
        view.runSafely(InitPlayerListeners(view))
        view.setupClickListeners()
        view.runSafely(SetupSystemControlsAction(view))
        view.binding.posterImage.apply {
            visibility = View.GONE
        }
        view.restoreWatchProgress()
        view.runSafely(ControlsHideAction(view))
    }
}
