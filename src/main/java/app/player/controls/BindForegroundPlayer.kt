/*
 * Attaches view.player to the bound player widget so playback is shown there.
 */
package app.player.controls

import co.selmeno.player.PlayerView

class BindForegroundPlayer(val view: PlayerView) : () -> Unit {
    override fun invoke() {
        view.binding.playerView.setPlayer(view.player)
    }
}
