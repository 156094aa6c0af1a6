/*
 * Shows the audio-track button when the track selector's mapped track info lists more than one
 * track group for renderer index 1. It is invoked with no arguments and does nothing when no
 * mapped info exists yet.
 */
package app.player.controls

import android.view.View
import app.player.extensions.show
import co.selmeno.player.PlayerView

class AudioButtonVisibilityAction(val playerView: PlayerView) : () -> Unit {

    override fun invoke() {
        val mappedTrackInfo = playerView.trackSelector.currentMappedTrackInfo
        if (mappedTrackInfo != null) {
            // number of track groups mapped to renderer 1
            val rendererCount = mappedTrackInfo.getTrackGroups(1).length
            // With 2 groups a hidden button is shown; with 0 or 1 the button keeps whatever
            // visibility it already has, because this action never hides it.
            if (rendererCount > 1) {
                val root = requireVideoPlayerControllerBinding(playerView).playerControllerAudio
                if (root.visibility == View.GONE) {
                    root.show()
                }
            }
        }
    }
}
