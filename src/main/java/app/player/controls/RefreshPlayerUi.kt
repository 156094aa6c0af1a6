/*
 * Action whose only effect is a call to view.enableFullscreen.
 */
package app.player.controls

import co.selmeno.player.PlayerView

class RefreshPlayerUi(val view: PlayerView) : () -> Unit {
    override fun invoke() {
        view.enableFullscreen()
    }
}
