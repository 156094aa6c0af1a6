/*
 * Fades in the next, episode and subtitle buttons. It then wires the speed button to a
 * ControllerToggleListener that holds this initializer, so later clicks reach the player view
 * through it.
 */
package app.player.controls

import app.player.extensions.fadeIn
import co.selmeno.player.PlayerView

class ControllerButtonsInitializer(val playerView: PlayerView) :
    () -> Unit {

    override fun invoke() {
        val controllerBinding = requireVideoPlayerControllerBinding(
            playerView
        )
        val nextButton = controllerBinding.playerControllerNext
        nextButton.fadeIn()
        val episodeButton = controllerBinding.playerControllerEpisode
        episodeButton.fadeIn()
        val subtitleButton = controllerBinding.playerControllerSubtitle
        subtitleButton.fadeIn()

        // The listener reads playerView from this instance, so that property must stay accessible
        // to it.
        controllerBinding.speedButton.setOnClickListener(ControllerToggleListener(this))

    }
}
