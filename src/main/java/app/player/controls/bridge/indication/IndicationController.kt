/*
 * ZendarenLoadCoroutine calls onProduct for each product it loads. Each call starts its own
 * coroutine on the main thread, so relatedNotify runs there, once for every success the
 * repository's flow emits.
 */
package app.player.controls.bridge.indication

import app.core.result2.ApiResult
import app.player.api.PlayerApi
import app.repository.indication.IndicationRepository
import app.zendaren.controller.ProductObserver
import co.selmeno.player.model.indication.Indication
import co.selmeno.player.model.product.Product
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads the skip ranges ("indications") of each product the zendaren controller hands on and passes
 * them to relatedNotify. Results other than success are dropped.
 */
class IndicationController : ProductObserver<Product> {
    /**
     * All three must be assigned before the first onProduct; reading one unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var relatedNotify: (ArrayList<Indication>) -> Unit
    lateinit var playerService: PlayerApi
    lateinit var repository: IndicationRepository

    override fun onProduct(product: Product) {
        CoroutineScope(Dispatchers.Main).launch {
            repository.getIndication(product.nid).collect {
                if (it is ApiResult.Success) {
                    // The cast checks only that the body is an ArrayList; its elements are not
                    // checked.
                    @Suppress("UNCHECKED_CAST")
                    relatedNotify(it.body as ArrayList<Indication>)
                }
            }
        }
    }
}
