package app.player.controls

import app.player.extensions.fadeIn
import app.view.utils.visible
import co.selmeno.player.PlayerView

class ControlsHideAction(private val playerView: PlayerView) : () -> Unit {
    override fun invoke() {
        playerView.videoPlayerControllerBinding.run {
            playerControllerBack.visible()
            playerControllerTitle.visible()
            playerControllerSerial.visible()
            playerControllerCenter.visible()
            playerControllerResize.visible()
            // The IP view is shown only when ip is non-null; otherwise its visibility is left
            // unchanged.
            if (playerView.ip != null) {
                playerControllerIp.visible()
            }
            playerControllerUnlock.visible()
            playerControllerLock.fadeIn()
            playerControllerFooter.visible()
            // ControlsShowAction sets this flag back to true.
            playerView.isPrepared = false
        }
    }
}
