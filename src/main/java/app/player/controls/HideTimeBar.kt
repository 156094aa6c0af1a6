/*
 * Hides the seek bar and the position and duration labels; used for LIVE playback.
 */
package app.player.controls

import app.util.hide
import co.selmeno.player.PlayerView

class HideTimeBar(val view: PlayerView) : () -> Unit {
    override fun invoke() {
        view.controllerBinding.apply {
            seekBar.hide()
            positionView.hide()
            durationView.hide()
        }
    }
}
