/*
 * Pauses playback and opens the speed dialog; SetupSubtitleControls attaches it to the speed
 * button.
 */
package app.player.controls

import android.view.View

class EpisodeButtonClick(val owner: SetupSubtitleControls) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.view.pausePlayback()
        owner.view.showSpeedDialog()
    }
}
