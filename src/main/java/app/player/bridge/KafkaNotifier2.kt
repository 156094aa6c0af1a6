package app.player.bridge

/**
 * Same as KafkaNotifier. It takes no data and only reads the view.
 */
class KafkaNotifier2(private val controller: PlayerController) : () -> Unit {
    override fun invoke() {
        // Fails if the view has not been attached yet.
        controller.view
    }
}
