/*
 * Makes the controller's widgets visible: back, title, serial, center, resize, unlock and footer.
 * It also fades in the lock button and sets isPrepared to false. ControlsShowAction hides the same
 * widgets and sets the flag to true.
 */
package app.player.controls

import app.player.extensions.fadeIn
import app.player.extensions.show
import co.selmeno.player.PlayerView

class ControlsHideAction(private val playerView: PlayerView) : () -> Unit {
    override fun invoke() {
        requireVideoPlayerControllerBinding(playerView).run {
            playerControllerBack.show()
            playerControllerTitle.show()
            playerControllerSerial.show()
            playerControllerCenter.show()
            playerControllerResize.show()
            // The IP view is shown only when the player view has an ip. Otherwise it keeps its
            // previous visibility.
            if (playerView.ip != null) {
                playerControllerIp.show()
            }
            playerControllerUnlock.show()
            playerControllerLock.fadeIn()
            playerControllerFooter.show()
            playerView.isPrepared = false
        }
    }
}
