package app.player.bridge

import co.selmeno.player.model.product.Product

/**
 * Same as ZendarenNotifier. Both send the product to notifyZendaren.
 */
class ZendarenNotifier2(private val controller: PlayerController) : (Product) -> Unit {
    override fun invoke(product: Product) {
        controller.notifyZendaren(product)
    }
}
