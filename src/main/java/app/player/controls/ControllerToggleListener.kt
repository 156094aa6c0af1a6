/*
 * On a speed-button click, pauses playback through the initializer's player view and then opens
 * the speed dialog.
 */
package app.player.controls

import android.view.View

class ControllerToggleListener(private val initializer: ControllerButtonsInitializer) :
    View.OnClickListener  {
    override fun onClick(v: View) {
        initializer.playerView.pausePlayback()
        initializer.playerView.showSpeedDialog()
    }
}
