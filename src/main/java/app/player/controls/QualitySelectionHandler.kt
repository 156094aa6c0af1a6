/*
 * Applies a quality choice to the track selector. An item equal to retryCount restores automatic
 * selection; any other item is taken as a maximum video bitrate. After either branch, it pushes
 * the parameters and calls enableFullscreen.
 */
package app.player.controls

import co.selmeno.player.PlayerView
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

class QualitySelectionHandler(private val playerView: PlayerView) : (Int) -> Unit {

    override fun invoke(item: Int) {
        val parametersBuilder: DefaultTrackSelector.Parameters.Builder
        val parameters: DefaultTrackSelector.Parameters
        // The test compares values, so only an item exactly equal to retryCount takes this
        // automatic branch. That branch enables controls, drops the forced highest bitrate, allows
        // non-seamless adaptation and lifts the cap to Int.MAX_VALUE.
        if (item == playerView.retryCount) {
            playerView.controlsEnabled = true
            parametersBuilder = playerView.trackSelector.buildUponParameters()
            parametersBuilder.setForceHighestSupportedBitrate(false)
            parametersBuilder.setAllowVideoNonSeamlessAdaptiveness(true)
            parametersBuilder.setMaxVideoBitrate(Int.MAX_VALUE)
            parameters = parametersBuilder.build()
        } else {
            playerView.controlsEnabled = false
            parametersBuilder = playerView.trackSelector.buildUponParameters()
            parametersBuilder.setForceHighestSupportedBitrate(true)
            parametersBuilder.setAllowVideoNonSeamlessAdaptiveness(false)
            // For example, item 1500000 caps video at 1.5 Mbit/s and forces the highest supported
            // bitrate under that cap. Controls are disabled on this path.
            parametersBuilder.setMaxVideoBitrate(item)
            parameters = parametersBuilder.build()
        }
        // Both branches build on the current parameters, so settings not touched here carry over.
        playerView.trackSelector.setParameters(parameters)
        playerView.enableFullscreen()
    }
}
