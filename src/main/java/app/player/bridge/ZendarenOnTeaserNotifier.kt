/*
 * Puts the Product on the view and sets sourceType to TEASER, then calls handleRenderTypeAction,
 * following the same steps as LocalNotifier.
 */
package app.player.bridge

import co.selmeno.player.model.product.Product

class ZendarenOnTeaserNotifier(private val controller: PlayerController) : (Product) -> Unit {
    override fun invoke(product: Product) {
        with(controller.view) {
            this.product = product
            sourceType = "TEASER"
            handleRenderTypeAction()
        }
    }
}
