package app.player.controls

import app.view.utils.gone
import co.selmeno.player.PlayerView
import unnamed.PlayerDialogClickListener

class StreamControlsSetup(val view: PlayerView) : () -> Unit {
    override fun invoke() {
        view.videoPlayerControllerBinding.apply {
            // A null or empty subtitle hides the button; styling applies only when subtitles
            // exist.
            if (!view.stream.subtitle.isNullOrEmpty()) {
                playerControllerSubtitle.setOnClickListener(
                    PlayerDialogClickListener(
                        0,
                        this@StreamControlsSetup
                    )
                )
                view.applySubtitleStyle()
            } else {
                playerControllerSubtitle.gone()
            }

            // Codes 0–3 tell the shared PlayerDialogClickListener which button was pressed.
            playerControllerSpeed.setOnClickListener(PlayerDialogClickListener(1, this@StreamControlsSetup))
            playerControllerEpisode.setOnClickListener(
                PlayerDialogClickListener(
                    2,
                    this@StreamControlsSetup
                )
            )
            playerControllerNext.setOnClickListener(PlayerDialogClickListener(3, this@StreamControlsSetup))
        }
    }
}
