/*
 * Receives the season number or product picked in a selection dialog.
 */
package callbacks

import co.selmeno.models.product.Product

interface DialogCallback {
    fun onSeasonSelected(season: Int)
    fun onProductSelected(product: Product)
}
