/*
 * Fades in the brightness and volume overlays and seeds their progress bars from the player's
 * current state. When a configuration is available, it attaches a gesture touch listener to the
 * video surface.
 */
package app.player.controls

import app.player.controls.gesture.GestureTouchListener
import app.player.extensions.fadeIn
import co.selmeno.player.PlayerView
import co.selmeno.player.TouchPlayerListener

class BrightnessVolumeInitializer(val playerView: PlayerView) : () -> Unit {

    override fun invoke() {
        val videoPlayerBinding = requireVideoPlayerBinding(playerView)
        val brightView = videoPlayerBinding.playerBrightView
        brightView.fadeIn()
        val volumeView = videoPlayerBinding.playerVolumeView
        volumeView.fadeIn()

        val brightProgress = videoPlayerBinding.brightProgress
        // A nonzero progress value is kept as is. Otherwise the window's original brightness is
        // scaled to 0–100: for example, 0.6 becomes 60, and the -1 value yields a middle value of
        // 50.
        brightProgress.progress = if (brightProgress.progress != 0) {
            brightProgress.progress
        } else {
            val original = playerView.originalBrightness
            if (original == -1f) 50 else {
                (original * 100).toInt()
            }
        }

        val volumeProgress = videoPlayerBinding.volumeProgress
        // Player volume is scaled the same way, so 0.35 gives 35. A muted player leaves the bar at
        // 0, and the next call reads the volume again.
        volumeProgress.progress =
            if (volumeProgress.progress != 0) volumeProgress.progress else (playerView.player.volume * 100).toInt()

        //set touch listener on player view to handle user's touch
        val configuration = requireConfiguration(playerView)
        // The listener is attached only when requireConfiguration returns non-null. Inside run,
        // renderType is read from that configuration and handed to GestureTouchListener with the
        // context and a TouchPlayerListener that points back to this initializer.
        configuration?.run {
            videoPlayerBinding.fgPlayerView.setOnTouchListener(
                GestureTouchListener(
                    Pair(
                        playerView.context,
                        TouchPlayerListener(videoPlayerBinding, this@BrightnessVolumeInitializer)
                    ), renderType
                )
            )
        }
    }
}
