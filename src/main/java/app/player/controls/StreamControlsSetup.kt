/*
 * Wires the controller for STREAM and EKRAN playback. The subtitle button is used only when the
 * stream has subtitles, and styling is applied then. The speed, episode and next buttons always go
 * to PlayerDialogClickListener.
 */
package app.player.controls

import app.util.hide
import co.selmeno.player.PlayerView
import unnamed.PlayerDialogClickListener

class StreamControlsSetup(val view: PlayerView) : () -> Unit {
    override fun invoke() {
        view.controllerBinding.apply {
            // A null or empty subtitle hides the button instead of wiring it.
            if (!view.stream.subtitle.isNullOrEmpty()) {
                subtitleButton.setOnClickListener(
                    PlayerDialogClickListener(
                        0,
                        this@StreamControlsSetup
                    )
                )
                view.applySubtitleStyle()
            } else {
                subtitleButton.hide()
            }

            // Codes 1 to 3 tell the shared listener which button was pressed; code 0 is the
            // subtitle button.
            speedButton.setOnClickListener(PlayerDialogClickListener(1, this@StreamControlsSetup))
            episodeButton.setOnClickListener(
                PlayerDialogClickListener(
                    2,
                    this@StreamControlsSetup
                )
            )
            nextButton.setOnClickListener(PlayerDialogClickListener(3, this@StreamControlsSetup))
        }
    }
}
