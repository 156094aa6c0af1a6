/*
 * The tickers stop before the error is shown. goBack runs only when exit is true, after the error
 * call.
 */
package app.player.controls

import co.selmeno.player.PlayerView

/**
 * Ends the playback session after a failure: the tickers stop, the playback error is shown, and
 * with exit the player screen is left as well.
 */
class SessionEndAction(val view: PlayerView, val exit: Boolean) : () -> Unit {
    override fun invoke() {
        view.stopSignals()
        view.runSafely(ShowPlaybackError(view, false))
        if (exit) {
            view.goBack()
        }
    }
}
