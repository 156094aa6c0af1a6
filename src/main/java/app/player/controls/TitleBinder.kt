/*
 * Sets the controller title from the configuration and product, then attaches the back, lock,
 * unlock and resize click listeners. PlayerActionClickListener and ResizeModeClickListener receive
 * this binder and reach the player view through it. Each invoke replaces the listeners set by the
 * previous one.
 */
package app.player.controls

import co.selmeno.filmgardi.R
import co.selmeno.player.PlayerView
import unnamed.PlayerActionClickListener

class TitleBinder(val playerView: PlayerView) : () -> Unit {

    override fun invoke() {
        val controllerBinding = requireVideoPlayerControllerBinding(playerView)
        val titleView = controllerBinding.playerControllerTitle
        // A "LOCAL" render type takes its title straight from the configuration and needs no
        // product.
        titleView.text = when (requireConfiguration(playerView).renderType) {
            "LOCAL" -> requireConfiguration(playerView).title
            else -> {
                // Without a product, the title is set to an empty string.
                if (playerView.product != null) {
                    // This branch reads playerView.configuration directly, while the outer check
                    // uses requireConfiguration. A "TEASER" type formats R.string.teaser with the
                    // product title.
                    when (playerView.configuration.renderType) {
                        "TEASER" -> titleView.context.getString(
                            R.string.teaser,
                            requireProduct(playerView).title
                        )
                        else -> {
                            // The else branch covers false as well as any non-true value. A serial
                            // with serialData appends serialSeason and serialPart in parentheses,
                            // each falling back to "1" when null. For example, season 2 with a
                            // null part shows 2 and 1. A serial without serialData shows only the
                            // title.
                            when (requireProduct(playerView).isSerial) {
                                true -> requireProduct(playerView).serialData.let { serialData ->
                                    if (serialData != null) with(serialData) {
                                        requireProduct(playerView).title + " " + "(فصل ${serialSeason ?: "1"} . قسمت ${serialPart ?: "1"})"
                                    } else {
                                        requireProduct(playerView).title
                                    }
                                }
                                else -> requireProduct(playerView).title
                            }
                        }
                    }
                } else ""
            }
        }
        // Inside run, this is the controller binding, which ResizeModeClickListener uses to swap
        // its icon. this@TitleBinder gives every listener access to the PlayerView.
        controllerBinding.run {
            playerControllerBack.setOnClickListener(PlayerActionClickListener(PlayerActionClickListener.PlayerAction.BACK, this@TitleBinder))
            playerControllerLock.setOnClickListener(PlayerActionClickListener(PlayerActionClickListener.PlayerAction.LOCK, this@TitleBinder))
            playerControllerUnlock.setOnClickListener(PlayerActionClickListener(PlayerActionClickListener.PlayerAction.UNLOCK, this@TitleBinder))
            playerControllerResize.setOnClickListener(ResizeModeClickListener(this, this@TitleBinder))
        }
    }

}
