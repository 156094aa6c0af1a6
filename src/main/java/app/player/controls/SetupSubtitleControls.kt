package app.player.controls

import app.view.utils.gone
import co.selmeno.player.PlayerView

class SetupSubtitleControls(val view: PlayerView) : () -> Unit {
    override fun invoke() {
        view.videoPlayerControllerBinding.run {
            // Null and empty subtitle lists both hide the button; styling applies only when
            // subtitles exist.
            view.subtitles.also { subtitle ->
                if (subtitle == null) {
                    view.videoPlayerControllerBinding.playerControllerSubtitle.gone()
                } else {
                    if (subtitle.isEmpty()) {
                        view.videoPlayerControllerBinding.playerControllerSubtitle.gone()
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
            playerControllerNext.gone()
            playerControllerEpisode.gone()
            playerControllerSpeed.setOnClickListener(EpisodeButtonClick(this@SetupSubtitleControls))
        }
    }
}
