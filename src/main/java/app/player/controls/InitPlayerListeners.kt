/*
 * Registers a player listener and wires the controller buttons. It shows the center and footer
 * layouts and routes the rewind, forward, quality and audio buttons to PlayerOptionsClickListener.
 * For a serial product it shows the next and episode buttons, and otherwise hides them. It then
 * adds controls for the render type: stream controls for STREAM and EKRAN, subtitle controls for
 * LOCAL, button setup for TEASER, and a hidden time bar for LIVE.
 */
package app.player.controls

import app.util.hide
import app.util.show
import co.selmeno.player.PlayerView
import co.selmeno.player.VideoPlayerListener
import unnamed.PlayerOptionsClickListener

class InitPlayerListeners(val view: PlayerView) : () -> Unit {
    override fun invoke() {
        // The listener is stored on the view before it is added, so the !! below relies on this
        // assignment.
        view.playerListener = VideoPlayerListener(view)
        view.player.addListener(view.playerListener!!)

        view.binding.nextCloseButton.hide()
        view.controllerBinding.run {
            // Any exception while wiring buttons is printed and the remaining button steps are
            // skipped. The render-type branch below still runs.
            try {
                centerLayout.show()
                footerLayout.show()

                // The integer tells the shared listener class which button was pressed (0 rewind,
                // 1 forward, 2 quality, 3 audio). The action itself is passed, so the listener can
                // reach its view.
                rewindButton.setOnClickListener(
                    PlayerOptionsClickListener(
                        0,
                        this@InitPlayerListeners
                    )
                )
                forwardButton.setOnClickListener(
                    PlayerOptionsClickListener(
                        1,
                        this@InitPlayerListeners
                    )
                )
                qualityButton.setOnClickListener(
                    PlayerOptionsClickListener(
                        2,
                        this@InitPlayerListeners
                    )
                )
                audioButton.setOnClickListener(
                    PlayerOptionsClickListener(
                        3,
                        this@InitPlayerListeners
                    )
                )

                view.run {
                    // With no product, the next and episode buttons keep whatever visibility they
                    // already had.
                    if (product != null) {
                        if (product!!.isSerial) {
                            nextButton.show()
                            episodeButton.show()
                        } else {
                            nextButton.hide()
                            episodeButton.hide()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Any render type not listed here gets no extra controls.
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
