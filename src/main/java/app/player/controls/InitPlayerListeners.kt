package app.player.controls

import app.view.utils.gone
import app.view.utils.visible
import co.selmeno.player.PlayerView
import co.selmeno.player.VideoPlayerListener
import unnamed.PlayerOptionsClickListener

class InitPlayerListeners(val view: PlayerView) : () -> Unit {
    override fun invoke() {
        // Stored on view and then registered, so view.playerListener names the registered
        // instance.
        view.playerListener = VideoPlayerListener(view)
        view.player.addListener(view.playerListener!!)

        view.videoPlayerBinding.nextCloseButton.gone()
        view.videoPlayerControllerBinding.run {
            // Any failure in this block is printed and swallowed, so the render-type setup below
            // still runs.
            try {
                playerControllerCenter.visible()
                playerControllerFooter.visible()

                // Codes 0–3 tell the shared PlayerOptionsClickListener which button fired.
                playerControllerRewind.setOnClickListener(
                    PlayerOptionsClickListener(
                        0,
                        this@InitPlayerListeners
                    )
                )
                playerControllerForward.setOnClickListener(
                    PlayerOptionsClickListener(
                        1,
                        this@InitPlayerListeners
                    )
                )
                playerControllerQuality.setOnClickListener(
                    PlayerOptionsClickListener(
                        2,
                        this@InitPlayerListeners
                    )
                )
                playerControllerAudio.setOnClickListener(
                    PlayerOptionsClickListener(
                        3,
                        this@InitPlayerListeners
                    )
                )

                view.run {
                    // With no product, next and episode visibility is left as it was.
                    if (product != null) {
                        if (product!!.isSerial) {
                            playerControllerNext.visible()
                            playerControllerEpisode.visible()
                        } else {
                            playerControllerNext.gone()
                            playerControllerEpisode.gone()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // STREAM and EKRAN share setup, and unlisted types get none. LOCAL may hide next and
        // episode again here.
        when (view.configuration.renderType) {
            "STREAM" -> {
                view.runSafely(StreamControlsSetup(view))
            }

            "EKRAN"
            -> {
                view.runSafely(StreamControlsSetup(view))
            }

            "LOCAL" -> {
                view.runSafely(SetupSubtitleControls(view))
            }

            "TEASER"
            -> {
                view.runSafely(ControllerButtonsInitializer(view))
            }

            "LIVE" -> {
                view.runSafely(HideTimeBar(view))
            }
        }
    }
}
