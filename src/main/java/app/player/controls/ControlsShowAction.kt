/*
 * Hides the back, title, serial, center, resize, unlock and footer widgets, shows the lock button
 * and fades in the IP view. It also sets isPrepared to true, which ControlsHideAction sets to
 * false.
 */
package app.player.controls

import app.player.extensions.fadeIn
import app.player.extensions.hide
import app.player.extensions.show
import co.selmeno.player.PlayerView

class ControlsShowAction(private val playerView: PlayerView) : () -> Unit {

    override fun invoke() {
        requireVideoPlayerControllerBinding(playerView).run {
            playerControllerBack.hide()
            playerControllerTitle.hide()
            playerControllerSerial.hide()
            playerControllerCenter.hide()
            playerControllerResize.hide()
            // Unlike ControlsHideAction, this fades the IP view in without checking playerView.ip.
            playerControllerIp.fadeIn()
            playerControllerUnlock.hide()
            playerControllerLock.show()
            playerControllerFooter.hide()
            playerView.isPrepared = true
        }
    }
}
