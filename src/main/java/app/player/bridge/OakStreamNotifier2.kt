/*
 * Same as OakStreamNotifier: each Stream goes directly to view.playStream.
 */
package app.player.bridge

import co.selmeno.player.model.stream.Stream

class OakStreamNotifier2(private val controller: PlayerController) : (Stream) -> Unit {
    override fun invoke(stream: Stream) {
        controller.view.playStream(stream)
    }
}
