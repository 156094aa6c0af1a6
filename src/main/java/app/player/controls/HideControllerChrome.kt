package app.player.controls

import app.util.show
import co.selmeno.player.PlayerView

class HideControllerChrome(val view: PlayerView) : () -> Unit {
    /**
     * Runs through runSafely in both setup paths, before the player is initialized.
     */
    override fun invoke() {
        view.videoPlayerControllerBinding.apply {
            playerControllerLock.show()
            playerControllerTitle.show()
            playerControllerBack.show()
        }
    }
}
