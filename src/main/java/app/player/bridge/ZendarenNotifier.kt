/*
 * Forwards each Product to notifyZendaren, which wraps it in a ProductAssigner for the view's
 * runSafely.
 */
package app.player.bridge

import co.selmeno.player.model.product.Product

class ZendarenNotifier(private val controller: PlayerController) : (Product) -> Unit {
    override fun invoke(product: Product) {
        controller.notifyZendaren(product)
    }
}
