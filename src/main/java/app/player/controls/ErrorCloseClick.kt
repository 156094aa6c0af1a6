/*
 * Sends the user back when the playback error screen is closed.
 */
package app.player.controls

import android.view.View

class ErrorCloseClick(val host: ShowPlaybackError) : View.OnClickListener {
    override fun onClick(v: View?) {
        host.view.goBack()
    }
}
