/*
 * A Player.Listener whose callbacks all delegate to PlayerView, and the track and error handlers
 * run as action objects through runSafely.
 */
package co.selmeno.player

import app.player.controls.AudioButtonVisibilityAction
import app.player.controls.ShowPlaybackError
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks

/**
 * Follows the player: the loading indicator while buffering, the play/pause icons and the tracker
 * once ready, the audio button when the tracks are known, and the error screen on failure.
 */
class VideoPlayerListener(private val view: PlayerView) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Only buffering and ready are handled; idle and ended change nothing here.
        when (playbackState) {
            Player.STATE_BUFFERING -> view.hideTitration()
            Player.STATE_READY -> {
                view.showTitration()
                // startSessionTimer runs on every change to ready, including after each pause for
                // buffering.
                view.startSessionTimer()
            }
        }
    }

    override fun onTracksChanged(tracks: Tracks) {
        view.runSafely(AudioButtonVisibilityAction(view))
    }

    override fun onPlayerError(error: PlaybackException) {
        view.runSafely(ShowPlaybackError(view, false))
    }
}
