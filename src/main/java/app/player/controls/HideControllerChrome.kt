package app.player.controls

import app.view.utils.visible
import co.selmeno.player.PlayerView

class HideControllerChrome(val view: PlayerView) : () -> Unit {
    /**
     * Runs through runSafely in both setup paths, before the player is initialized.
     */
    override fun invoke() {
        view.videoPlayerControllerBinding.apply {
            playerControllerLock.visible()
            playerControllerTitle.visible()
            playerControllerBack.visible()
        }
    }
}
