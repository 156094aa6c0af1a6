/*
 * Its single step is calling enableFullscreen on the view.
 */
package app.player.controls

import co.selmeno.player.PlayerView

class ReloadVideoAction(val view: PlayerView) : () -> Unit {
    override fun invoke() {
        view.enableFullscreen()
    }
}
