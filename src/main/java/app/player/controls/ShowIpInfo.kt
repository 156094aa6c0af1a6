package app.player.controls

import app.view.utils.visible
import co.selmeno.player.PlayerView

class ShowIpInfo(val view: PlayerView) : () -> Unit {
    override fun invoke() {
        // When ip is null, the view is left untouched rather than hidden.
        if (view.ip != null)
            view.videoPlayerControllerBinding.playerControllerIp.apply {
                visible()
                text = "${view.ip?.message_title} ${view.ip?.message}"
            }
    }
}
