/*
 * Second no-argument callback that also forwards each call to notifyErrorOak.
 */
package app.player.bridge

class ErrorOakNotifier2(private val controller: PlayerController) : () -> Unit {
    override fun invoke() {
        controller.notifyErrorOak()
    }
}
