package app.player.controls

import app.util.hide
import co.selmeno.player.PlayerView

class SetupSubtitleControls(val view: PlayerView) : () -> Unit {
    override fun invoke() {
        view.videoPlayerControllerBinding.run {
            // Null and empty subtitle lists both hide the button; styling applies only when
            // subtitles exist.
            view.subtitles.also { subtitle ->
                if (subtitle == null) {
                    view.videoPlayerControllerBinding.playerControllerSubtitle.hide()
                } else {
                    if (subtitle.isEmpty()) {
                        view.videoPlayerControllerBinding.playerControllerSubtitle.hide()
                    } else {
                        view.videoPlayerControllerBinding.playerControllerSubtitle.setOnClickListener(
                            SubtitleButtonClick(
                                this,
                                this@SetupSubtitleControls
                            )
                        )
                        view.applySubtitleStyle()
                    }
                }

            }

            // On the LOCAL path this runs after InitPlayerListeners, so next and episode stay
            // hidden even for serials.
            playerControllerNext.hide()
            playerControllerEpisode.hide()
            playerControllerSpeed.setOnClickListener(EpisodeButtonClick(this@SetupSubtitleControls))
        }
    }
}
