/*
 * Sets up the controller for LOCAL playback. The subtitle button is wired only when the view has a
 * non-empty subtitle list, and subtitle styling is applied only in that case. The next and episode
 * buttons are always hidden, and the speed button opens the speed dialog.
 */
package app.player.controls

import app.util.hide
import co.selmeno.player.PlayerView

class SetupSubtitleControls(val view: PlayerView) : () -> Unit {
    override fun invoke() {
        view.controllerBinding.run {
            // Null and empty subtitles are treated the same: the button is hidden and no style is
            // applied.
            view.subtitles.also { subtitle ->
                if (subtitle == null) {
                    view.controllerBinding.subtitleButton.hide()
                } else {
                    if (subtitle.isEmpty()) {
                        view.controllerBinding.subtitleButton.hide()
                    } else {
                        // The listener gets the controller binding and this action, and reaches
                        // the view through the action.
                        view.controllerBinding.subtitleButton.setOnClickListener(
                            SubtitleButtonClick(
                                this,
                                this@SetupSubtitleControls
                            )
                        )
                        view.applySubtitleStyle()
                    }
                }

            }

            // Hidden regardless of the product, unlike the serial check in InitPlayerListeners.
            nextButton.hide()
            episodeButton.hide()
            // EpisodeButtonClick pauses playback and shows the speed dialog.
            speedButton.setOnClickListener(EpisodeButtonClick(this@SetupSubtitleControls))
        }
    }
}
