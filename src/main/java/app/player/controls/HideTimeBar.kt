package app.player.controls

import app.view.utils.gone
import co.selmeno.player.PlayerView

class HideTimeBar(val view: PlayerView) : () -> Unit {
    /**
     * Runs for the LIVE render type; the seek bar and both times hide together.
     */
    override fun invoke() {
        view.videoPlayerControllerBinding.apply {
            exoProgress.gone()
            exoPosition.gone()
            exoDuration.gone()
        }
    }
}
