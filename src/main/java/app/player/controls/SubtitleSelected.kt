/*
 * Applies a subtitle choice to the track selector, keeping other parameters, then calls
 * enableFullscreen. An empty string turns subtitles off; any other value is used as the preferred
 * text language.
 */
package app.player.controls

import co.selmeno.player.PlayerView

class SubtitleSelected(val view: PlayerView) :
    (String) -> Unit {
    override fun invoke(selectedItem: String) {

        when {
            // For example, "en" clears the ignored selection flags to 0 and prefers English text
            // tracks.
            selectedItem != "" -> {
                val selectorParameter =
                    view.trackSelector.run { parameters.buildUpon() }

                selectorParameter.setIgnoredTextSelectionFlags(0)
                selectorParameter.setPreferredTextLanguage(selectedItem)

                view.trackSelector.setParameters(
                    selectorParameter
                        .build()
                )
            }

            else -> {

                val selectorParameter =
                    view.trackSelector.run { parameters.buildUpon() }

                // For "", the ignored text selection flags are set to 1 and no language is
                // preferred.
                selectorParameter.setIgnoredTextSelectionFlags(1)
                selectorParameter.setPreferredTextLanguage(null)

                view.trackSelector.setParameters(
                    selectorParameter
                        .build()
                )
            }
        }


        view.enableFullscreen()
    }
}
