package app.player.bridge

/**
 * A third callback with the same effect. All of them lead to notifyErrorZendaren.
 */
class ErrorZendarenNotifier3(private val controller: PlayerController) : () -> Unit {
    override fun invoke() {
        controller.notifyErrorZendaren()
    }
}
