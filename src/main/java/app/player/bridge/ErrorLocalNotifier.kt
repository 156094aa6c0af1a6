/*
 * On each call, passes a ShowPlaybackError built with the view and false to the view's runSafely.
 */
package app.player.bridge

import app.player.controls.ShowPlaybackError

class ErrorLocalNotifier(private val controller: PlayerController) : () -> Unit {
    override fun invoke() {
        controller.view.runSafely(ShowPlaybackError(controller.view, false))
    }
}
