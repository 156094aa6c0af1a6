/*
 * Hands each received Stream straight to the view's playStream without going through any
 * controller method.
 */
package app.player.bridge

import co.selmeno.player.model.stream.Stream

class OakStreamNotifier(private val controller: PlayerController) : (Stream) -> Unit {
    override fun invoke(stream: Stream) {
        controller.view.playStream(stream)
    }
}
