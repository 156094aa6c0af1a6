/*
 * Invoking it just calls enableFullscreen on the held view.
 */
package app.player.controls

import co.selmeno.player.PlayerView

class RefreshPlayerView(val view: PlayerView) : () -> Unit {
    override fun invoke() {
        view.enableFullscreen()
    }
}
