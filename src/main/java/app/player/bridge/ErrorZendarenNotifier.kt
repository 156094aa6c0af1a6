/*
 * No-argument callback that forwards each call to the controller's notifyErrorZendaren.
 */
package app.player.bridge

class ErrorZendarenNotifier(private val controller: PlayerController) : () -> Unit {
    override fun invoke() {
        controller.notifyErrorZendaren()
    }
}
