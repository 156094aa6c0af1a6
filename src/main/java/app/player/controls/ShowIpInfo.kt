/*
 * When the view has ip data, shows the ip label with message_title and message joined by a space.
 */
package app.player.controls

import app.util.show
import co.selmeno.player.PlayerView

class ShowIpInfo(val view: PlayerView) : () -> Unit {
    override fun invoke() {
        if (view.ip != null)
            view.controllerBinding.ipView.apply {
                show()
                text = "${view.ip?.message_title} ${view.ip?.message}"
            }
    }
}
