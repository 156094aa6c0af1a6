/*
 * When invoked, stores the product passed to the constructor on the player view, replacing any
 * earlier one.
 */
package app.player.controls

import co.selmeno.player.PlayerView
import co.selmeno.player.model.product.Product

class ProductAssigner(private val playerView: PlayerView, private val product: Product) :
    () -> Unit {

    override fun invoke() {
        playerView.product = product
    }
}
