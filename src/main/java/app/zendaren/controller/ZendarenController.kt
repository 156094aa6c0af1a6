/*
 * Wires a controller that loads a product for an alias and, unless skipped, an IP, then reports
 * results through caller-supplied callbacks. The Builder supplies the PlayerApi and creates the
 * ZendarenRepository, and build starts both requests on the main dispatcher before returning the
 * controller. getEpisode is a separate request whose successes go to relatedNotifySerial.
 */
package app.zendaren.controller

import app.core.result2.ApiResult
import app.player.api.PlayerApi
import app.player.controls.bridge.zendaren.ZendarenLoadCoroutine
import app.repository.zendaren.ZendarenRepository
import co.selmeno.models.serial.Serial
import co.selmeno.player.model.ip.Ip
import co.selmeno.player.model.product.Product
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ZendarenController {
    lateinit var alias: String
    lateinit var relatedNotify: (Product) -> Unit
    lateinit var relatedNotifySerial: (Serial) -> Unit
    lateinit var relatedNotifyIp: (Ip) -> Unit
    lateinit var relatedNotifyError: () -> Unit
    lateinit var playerService: PlayerApi

    internal var product: Product? = null
    private lateinit var zendarenRepositoryImp: ZendarenRepository
    /**
     * A plain list: an observer added twice stays in twice, and nothing here removes observers.
     */
    internal val observers = arrayListOf<ProductObserver<Product>>()
    /**
     * Reads and writes go straight to zendarenRepositoryImp, so assigning repository replaces the
     * one setPlayerService created.
     */
    var repository: ZendarenRepository by ::zendarenRepositoryImp

    fun addObserver(observer: ProductObserver<Product>) {
        observers.add(observer)
    }

    fun attach(observer: ProductObserver<Product>) = addObserver(observer)

    fun getEpisode(
        alias: String,
        serialId: Int,
        seasonNumber: Int,
        episodeNumber: Int
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            zendarenRepositoryImp.getEpisode(alias, serialId, seasonNumber, episodeNumber)
                .collect {
                    // Only Success results reach the callback and errors are dropped.
                    // relatedNotifySerial has no Builder setter, so it must be assigned on the
                    // controller before a success arrives, or the lateinit access throws.
                    if (it is ApiResult.Success) relatedNotifySerial(it.body as Serial)
                }
        }
    }

    open class Builder {
        val controller = ZendarenController()

        fun setPlayerService(playerService: PlayerApi): Builder {
            controller.playerService = playerService
            // The repository is created only here, so setPlayerService must run before build,
            // fetchProduct or getEpisode.
            controller.zendarenRepositoryImp = ZendarenRepository(playerService)
            return this
        }

        fun setAlias(alias: String): Builder {
            controller.alias = alias
            return this
        }

        fun setRelatedNotify(relatedNotify: (Product) -> Unit): Builder {
            controller.relatedNotify = relatedNotify
            return this
        }

        fun setRelatedNotifyError(relatedNotifyError: () -> Unit): Builder {
            controller.relatedNotifyError = relatedNotifyError
            return this
        }

        // Loads the product, and also the IP unless skipIp is set.
        fun build(skipIp: Boolean): ZendarenController {
            // fetchProduct reads alias at once, so setAlias must come before build.
            fetchProduct()
            if (!skipIp) {
                CoroutineScope(Dispatchers.Main).launch {
                    controller.zendarenRepositoryImp.getIp().collect {
                        if (it is ApiResult.Success) {
                            // Nothing is notified if the IP list is empty.
                            val ip = (it.body as ArrayList<Ip>).firstOrNull()
                            // relatedNotifyIp has no Builder setter. Unless skipIp is true, assign
                            // it through the public controller before the IP arrives.
                            if (ip != null) controller.relatedNotifyIp(ip)
                        }
                    }
                }

            }
            // Returned while both requests may still be running, so results arrive later through
            // the callbacks.
            return controller
        }

        fun fetchProduct() {
            val alias = controller.alias
            CoroutineScope(Dispatchers.Main).launch(block = ZendarenLoadCoroutine(controller, alias))
        }
    }
}
