package app.actor.listener

import co.selmeno.models.product.Product

/**
 * Product and query arguments are never null.
 */
interface ProductActions {
    fun onPlay(product: Product)
    fun onRefresh()
    fun onDetails(product: Product)
    fun onSearch(query: String)
    fun onReset()
}
