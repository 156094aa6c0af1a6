/*
 * Calls show on the lock layout, title and back button of the controller.
 */
package app.player.controls

import app.util.show
import co.selmeno.player.PlayerView

class HideControllerChrome(val view: PlayerView) : () -> Unit {
    override fun invoke() {
        view.controllerBinding.apply {
            lockLayout.show()
            titleView.show()
            backButton.show()
        }
    }
}
