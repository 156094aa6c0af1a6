package app.player.bridge

/**
 * Copies only the restrictionMode argument onto the view's restrictionMode.
 */
class PositionNotifier(private val controller: PlayerController) : (Int, Long) -> Unit {
    override fun invoke(restrictionMode: Int, position: Long) {
        controller.view.restrictionMode = restrictionMode
    }
}
