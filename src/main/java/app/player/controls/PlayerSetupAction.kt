/*
 * Starts the hide and restore tickers and then runs the same start-up sequence as
 * AttachListenersAction. The only extra step is startRestoreTimer, which runs before watch
 * progress is restored.
 */
package app.player.controls

import android.view.View
import co.selmeno.player.PlayerView
import kotlinx.coroutines.channels.ticker

class PlayerSetupAction(val view: PlayerView) : () -> Unit {
    override fun invoke() {
        // Ticks every 1000 ms and every 60000 ms, with the first tick at once; CancelTimersAction
        // cancels and clears hideSignal.
        view.hideSignal = ticker(1000L, 0L)
        view.restoreSignal = ticker(60000L, 0L)

        view.runSafely(HideControllerChrome(view))
        view.runSafely(BindUuidAction(view))
        view.initializePlayer()
        view.runSafely(InitPlayerListeners(view))
        view.setupClickListeners()
        view.runSafely(SetupSystemControlsAction(view))
        view.binding.posterImage.apply {
            visibility = View.GONE
        }
        view.startRestoreTimer()
        view.restoreWatchProgress()
        view.runSafely(ControlsHideAction(view))
    }
}
