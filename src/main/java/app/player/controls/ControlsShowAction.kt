package app.player.controls

import app.player.extensions.fadeIn
import app.view.utils.gone
import app.view.utils.visible
import co.selmeno.player.PlayerView

class ControlsShowAction(private val playerView: PlayerView) : () -> Unit {

    override fun invoke() {
        playerView.videoPlayerControllerBinding.run {
            playerControllerBack.gone()
            playerControllerTitle.gone()
            playerControllerSerial.gone()
            playerControllerCenter.gone()
            playerControllerResize.gone()
            // The IP view fades in here regardless of ip, while ControlsHideAction checks it
            // first.
            playerControllerIp.fadeIn()
            playerControllerUnlock.gone()
            playerControllerLock.visible()
            playerControllerFooter.gone()
            // ControlsHideAction clears this flag again.
            playerView.isPrepared = true
        }
    }
}
