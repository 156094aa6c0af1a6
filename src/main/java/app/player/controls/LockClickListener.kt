/*
 * On any click, calls playNextEpisode on the player view and ignores the clicked view itself.
 */
package app.player.controls

import android.view.View
import app.player.binding2.VideoPlayerBinding
import co.selmeno.player.PlayerView

class LockClickListener(controllerBinding: VideoPlayerBinding, private val playerView: PlayerView) : View.OnClickListener {
    override fun onClick(v: View?) {
        playerView.run { playNextEpisode() }
    }
}
