package app.player.controls

import co.selmeno.player.PlayerView

class QualitySelectionHandler(private val playerView: PlayerView) : (Int) -> Unit {

    override fun invoke(item: Int) {
        val parametersBuilder: i.g.a.c.t2.f.e
        val parameters: i.g.a.c.t2.f.d
        // An item equal to retryCount re-enables controls and sets d to Int.MAX_VALUE; any other
        // item disables them and is stored in d.
        if (item == playerView.retryCount) {
            playerView.controlsEnabled = true
            parametersBuilder = playerView.trackSelector.c()
            parametersBuilder.v = false
            parametersBuilder.y = true
            parametersBuilder.d = Int.MAX_VALUE
            parameters = parametersBuilder.f()
        } else {
            playerView.controlsEnabled = false
            parametersBuilder = playerView.trackSelector.c()
            parametersBuilder.v = true
            parametersBuilder.y = false
            parametersBuilder.d = item
            parameters = parametersBuilder.f()
        }
        // The new parameters are applied before enableFullscreen runs.
        playerView.trackSelector.j(parameters)
        playerView.enableFullscreen()
    }
}
