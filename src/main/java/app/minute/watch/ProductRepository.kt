/*
 * Reacts to each observed product by launching a main-dispatcher coroutine that fetches the
 * product's continue-watch minute through ContinueWatchCoroutine. minuteRepository, relatedNotify
 * and userId must be set before onProduct runs.
 */
package app.minute.watch

import app.zendaren.controller.ProductObserver
import app.player.api.PlayerApi
import app.repository.minute.MinuteRepositoryDeps
import co.selmeno.player.model.minute.Minute
import co.selmeno.player.model.product.Product
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductRepository : ProductObserver<Product> {
    lateinit var minuteRepository: MinuteRepositoryDeps
    lateinit var relatedNotify: (Minute) -> Unit
    var currentMinute: Minute? = null
    var config: PlayerApi? = null
    var playerService: PlayerApi? by ::config
    var repository: MinuteRepositoryDeps by ::minuteRepository
    lateinit var userId: String

    override fun onProduct(result: Product) {
        // userId is read here rather than inside the coroutine, so an unset value throws at this
        // call.
        val userId = userId
        val nid = result.nid
        CoroutineScope(Dispatchers.Main).launch {
            ContinueWatchCoroutine(this@ProductRepository, userId, nid).invoke()
        }
    }
}
