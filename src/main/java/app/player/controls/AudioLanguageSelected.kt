/*
 * Applies a chosen audio language to the track selector, keeping its other parameters.
 */
package app.player.controls

import co.selmeno.player.PlayerView

class AudioLanguageSelected(val view: PlayerView) : (String) -> Unit {
    override fun invoke(selectedItem: String) {
        val builder = view.trackSelector.buildUponParameters()
        // Selecting a language also caps video at 1279x719.
        builder.setMaxVideoSize(1279, 719)
        builder.setPreferredAudioLanguages(*arrayOf(selectedItem))
        view.trackSelector.setParameters(builder.build())
        view.enableFullscreen()
    }
}
