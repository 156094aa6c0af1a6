/*
 * When invoked, this action calls enableFullscreen on the player view.
 */
package app.player.controls

import co.selmeno.player.PlayerView

class PlayerRefreshAction(private val playerView: PlayerView) : () -> Unit {
    override fun invoke() {
        playerView.enableFullscreen()
    }
}
