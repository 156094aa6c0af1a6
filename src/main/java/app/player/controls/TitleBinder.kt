package app.player.controls

import co.selmeno.filmgardi.R
import co.selmeno.player.PlayerView
import unnamed.PlayerActionClickListener

class TitleBinder(val playerView: PlayerView) : () -> Unit {

    override fun invoke() {
        val controllerBinding = playerView.videoPlayerControllerBinding
        val titleView = controllerBinding.playerControllerTitle
        // LOCAL titles come from the configuration; every other render type needs a product, and
        // without one the title is empty.
        titleView.text = when (playerView.configuration.renderType) {
            "LOCAL" -> playerView.configuration.title
            else -> {
                if (playerView.product != null) {
                    when (playerView.configuration.renderType) {
                        "TEASER" -> titleView.context.getString(
                            R.string.teaser,
                            playerView.product.title
                        )
                        else -> {
                            when (playerView.product.isSerial) {
                                // A serial with no serialData shows the bare product title.
                                true -> playerView.product.serialData.let { serialData ->
                                    if (serialData != null) with(serialData) {
                                        // Season and part are appended after the title, each
                                        // defaulting to "1" when null.
                                        playerView.product.title + " " + "(فصل ${serialSeason ?: "1"} . قسمت ${serialPart ?: "1"})"
                                    } else {
                                        playerView.product.title
                                    }
                                }
                                else -> playerView.product.title
                            }
                        }
                    }
                } else ""
            }
        }
        // setOnClickListener replaces earlier listeners, so calling this again rebinds them
        // without stacking.
        controllerBinding.run {
            playerControllerBack.setOnClickListener(PlayerActionClickListener(0, this@TitleBinder))
            playerControllerLock.setOnClickListener(PlayerActionClickListener(1, this@TitleBinder))
            playerControllerUnlock.setOnClickListener(PlayerActionClickListener(2, this@TitleBinder))
            playerControllerResize.setOnClickListener(ResizeModeClickListener(this, this@TitleBinder))
        }
    }

}
