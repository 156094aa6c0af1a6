/*
 * Does nothing beyond calling view.enableFullscreen when invoked.
 */
package app.player.controls

import co.selmeno.player.PlayerView

class ReloadStreamAction(val view: PlayerView) : () -> Unit {
    override fun invoke() {
        view.enableFullscreen()
    }
}
