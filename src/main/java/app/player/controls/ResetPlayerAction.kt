/*
 * A () -> Unit object, so releasing the player can be passed and run like any other view action.
 */
package app.player.controls

import co.selmeno.player.PlayerView

/**
 * Stops the current playback before the next episode is configured on the same player.
 */
class ResetPlayerAction(val view: PlayerView) : () -> Unit {
    override fun invoke() {
        view.releasePlayer()
    }
}
