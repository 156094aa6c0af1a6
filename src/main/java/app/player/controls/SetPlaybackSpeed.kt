/*
 * Sets the player speed to the given factor with pitch fixed at 1.0, then calls enableFullscreen.
 */
package app.player.controls

import co.selmeno.player.PlayerView
import com.google.android.exoplayer2.PlaybackParameters

class SetPlaybackSpeed(val view: PlayerView) : (Float) -> Unit {
    override fun invoke(speed: Float) {
        view.player.run {
            playbackParameters = PlaybackParameters(speed, 1.0f)
        }
        view.enableFullscreen()
    }
}
