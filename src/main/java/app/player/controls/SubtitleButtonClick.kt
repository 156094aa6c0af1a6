/*
 * Pauses playback and opens the subtitle dialog through its owner's view.
 */
package app.player.controls

import android.view.View
import app.player.binding2.PlayerControllerBinding

class SubtitleButtonClick(
    controllerBinding: PlayerControllerBinding,
    val owner: SetupSubtitleControls
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.view.pausePlayback()
        owner.view.showSubtitleDialog()
    }
}
