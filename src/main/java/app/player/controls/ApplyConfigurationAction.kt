/*
 * Re-applies the view's current configuration from scratch. It cancels restore signals for LIVE,
 * STREAM or EKRAN, releases the player, clears cached data and rebinds the controller before
 * setting the configuration again.
 */
package app.player.controls

import co.selmeno.player.PlayerView

class ApplyConfigurationAction(val view: PlayerView) : () -> Unit {
    override fun invoke() {
        // The configuration read here is the one passed back to setConfiguration at the end; other
        // render types cancel nothing.
        view.configuration.also { configuration ->
            when (configuration.renderType) {
                "LIVE" -> view.cancelRestoreSignals(type = "player")
                "STREAM" -> view.cancelRestoreSignals(type = "both")
                "EKRAN" -> view.cancelRestoreSignals(type = "both")
            }

            view.releasePlayer()
            view.clearCachedData()
            view.runSafely(ControllerBindAction(view))

            view.setConfiguration(configuration)
        }
    }
}
