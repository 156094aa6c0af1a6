/*
 * Cancels and clears the hide ticker, then drops both binding references held by the view.
 */
package app.player.controls

import co.selmeno.player.PlayerView

class CancelTimersAction(val view: PlayerView) : () -> Unit {
    override fun invoke() {
        view.hideSignal?.cancel()
        view.hideSignal = null

        view._videoPlayerBinding = null
        view._videoPlayerControllerBinding = null
    }
}
