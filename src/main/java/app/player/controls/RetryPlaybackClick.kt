/*
 * Retry handler for the playback error screen. It hides the error layout, then re-applies the
 * current configuration through ApplyConfigurationAction.
 */
package app.player.controls

import android.view.View
import app.player.binding2.VideoPlayerBinding
import app.util.hide

class RetryPlaybackClick(val binding: VideoPlayerBinding, val host: ShowPlaybackError) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        binding.errorLayout.hide()
        val view = host.view
        view.runSafely(ApplyConfigurationAction(view))
    }
}
