/*
 * Looks up the player view's controller binding when invoked, as an action that takes no
 * arguments.
 */
package app.player.controls

import co.selmeno.player.PlayerView

class ControllerBindAction(val playerView: PlayerView) : () -> Unit {

    override fun invoke() {
        requireVideoPlayerControllerBinding(playerView).run {

        }
    }
}
