package app.player.controls

import co.selmeno.player.PlayerView

class SubtitleSelected(val view: PlayerView) :
    (String) -> Unit {
    override fun invoke(selectedItem: String) {

        when {
            // An empty string turns subtitles off: D becomes 1 and the selection is cleared with
            // null.
            selectedItem != "" -> {
                val selectorParameter =
                    view.trackSelector.run { e().a() }

                // A non-empty choice sets D to 0 and passes the item to i() before applying.
                selectorParameter.D = 0
                selectorParameter.i(selectedItem)

                view.trackSelector.j(
                    selectorParameter
                        .f()
                )
            }

            else -> {

                val selectorParameter =
                    view.trackSelector.run { e().a() }

                selectorParameter.D = 1
                selectorParameter.i(null)

                view.trackSelector.j(
                    selectorParameter
                        .f()
                )
            }
        }


        view.enableFullscreen()
    }
}
