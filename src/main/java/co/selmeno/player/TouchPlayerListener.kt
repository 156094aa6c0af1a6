/*
 * Implements GestureControl for the video player: the gesture code reports scroll distances and
 * taps, and these methods turn them into progress-bar values, player volume, window brightness and
 * indicator visibility.
 */
package co.selmeno.player

import android.app.Activity
import android.view.View
import app.player.binding2.VideoPlayerBinding
import app.player.controls.BrightnessVolumeInitializer
import app.player.controls.gesture.GestureControl
import app.player.controls.gesture.GestureType
import app.player.controls.gesture.ScrollDirection

/**
 * Carries out the player's touch gestures: volume and brightness in percent on their progress bars
 * (a scroll over the whole view height is 100), play/pause on double tap, nothing while locked.
 */
class TouchPlayerListener(
    private val binding: VideoPlayerBinding,
    private val initializer: BrightnessVolumeInitializer
) : GestureControl {

    /**
     * Read from the initializer on every access, so the current player view is used rather than
     * one captured at construction.
     */
    private val playerView: PlayerView
        get() = initializer.playerView

    override fun adjustVolume(verticalDistance: Float, direction: ScrollDirection) {
        val progress = step(binding.volumeProgress.progress, verticalDistance, direction)
        binding.volumeProgress.progress = progress
        // The progress value from 0 to 100 becomes the player's volume from 0 to 1, so 45 gives
        // 0.45.
        playerView.player.volume = progress / 100f
    }

    override fun adjustBrightness(verticalDistance: Float, direction: ScrollDirection) {
        val progress = step(binding.brightProgress.progress, verticalDistance, direction)
        binding.brightProgress.progress = progress
        (playerView.context as Activity).window.apply {
            // Assigning attributes back is what makes the window apply the new brightness;
            // changing the fields alone does not.
            val params = attributes
            params.screenBrightness = progress / 100f
            attributes = params
        }
    }

    override fun togglePlayPause() {
        if (playerView.player.isPlaying) playerView.pausePlayback() else playerView.player.play()
    }

    override fun getScreenWidth(): Int = binding.playerView.width

    // ControlsShowAction sets isPrepared while the screen is locked.
    override fun isLocked(): Boolean = playerView.isPrepared

    override fun showIndicator(type: GestureType) {
        when (type) {
            GestureType.VOLUME -> binding.volumeView.visibility = View.VISIBLE
            GestureType.BRIGHTNESS -> binding.brightView.visibility = View.VISIBLE
        }
    }

    override fun endGesture() {
        binding.volumeView.visibility = View.GONE
        binding.brightView.visibility = View.GONE
    }

    private fun step(current: Int, verticalDistance: Float, direction: ScrollDirection): Int {
        // coerceAtLeast(1) avoids a division by zero before the view has been laid out.
        val height = binding.playerView.height.coerceAtLeast(1)
        // A 270 px upward scroll on a 1080 px view gives a change of 25, so progress 40 becomes
        // 65; scrolling down instead gives 15, and 90 plus 25 is capped at 100.
        val change = verticalDistance / height * 100
        val next = if (direction == ScrollDirection.UP) current + change else current - change
        return next.toInt().coerceIn(0, 100)
    }
}
