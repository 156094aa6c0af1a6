/*
 * No-argument callback that forwards each call to the controller's notifyErrorOak.
 */
package app.player.bridge

class ErrorOakNotifier(private val controller: PlayerController) : () -> Unit {
    override fun invoke() {
        controller.notifyErrorOak()
    }
}
