package app.player.bridge

/**
 * Callback with no arguments. It forwards nothing and updates no view state.
 */
class KafkaNotifier(private val controller: PlayerController) : () -> Unit {
    override fun invoke() {
        // Fails if the view has not been attached yet.
        controller.view
    }
}
