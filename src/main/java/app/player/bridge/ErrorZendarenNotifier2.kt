package app.player.bridge

/**
 * Same as ErrorZendarenNotifier. Both lead to the controller's notifyErrorZendaren.
 */
class ErrorZendarenNotifier2(private val controller: PlayerController) : () -> Unit {
    override fun invoke() {
        controller.notifyErrorZendaren()
    }
}
