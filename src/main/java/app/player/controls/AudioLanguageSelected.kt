package app.player.controls

import co.selmeno.player.PlayerView

class AudioLanguageSelected(val view: PlayerView) : (String) -> Unit {
    /**
     * The chosen item goes in as a one-element array, and the parameters are applied before
     * fullscreen.
     */
    override fun invoke(selectedItem: String) {
        val builder = view.trackSelector.c()
        builder.h(1279, 719)
        builder.a(arrayOf(selectedItem))
        view.trackSelector.j(builder.f())
        view.enableFullscreen()
    }
}
