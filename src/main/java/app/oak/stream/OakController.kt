/*
 * Turns each observed product into a stream and hands it to callbacks. onProduct picks a path by
 * type. The "ekran" path first fetches the product's gisheh, then requests the ekran stream with
 * both tokens and reports the gisheh status and validity before delivery. The "stream" path
 * requests a stream by content token and client. Both end in deliver, which records currentStream
 * and calls relatedNotify, while failure results call relatedNotifyError; all lateinit fields and
 * callbacks must be assigned before the first product arrives.
 */
package app.oak.stream

import app.core.result2.ApiResult
import app.player.api.PlayerApi
import app.zendaren.controller.ProductObserver
import co.selmeno.player.model.gisheh.Gisheh
import co.selmeno.player.model.product.Product
import co.selmeno.player.model.stream.Stream
import app.repository.gisheh.GishehRepository
import app.repository.oak.OakRepositoryDeps
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class OakController : ProductObserver<Product> {

    lateinit var oakRepository: OakRepositoryDeps
    lateinit var gishehRepository: GishehRepository

    lateinit var userId: String
    lateinit var client: String
    lateinit var type: String

    lateinit var relatedNotify: (Stream) -> Unit

    lateinit var relatedGishehNotify: ((Int, Long) -> Unit)

    var currentStream: Stream? = null

    var dataSource: PlayerApi? = null
    /**
     * Reading throws if dataSource is still null; assigning stores into dataSource.
     */
    var playerService: PlayerApi
        get() = dataSource!!
        set(value) { dataSource = value }
    /**
     * These three properties are aliases: reading or writing them goes straight to the lateinit
     * field they delegate to.
     */
    var repository: GishehRepository by ::gishehRepository
    var sessionRepository: OakRepositoryDeps by ::oakRepository
    var relatedNotifyStart: (Int, Long) -> Unit by ::relatedGishehNotify

    override fun onProduct(product: Product) {

        // Any other type value leaves the product ignored, with no callback.
        when (type) {

            "ekran" -> getEkran(product, userId)

            "stream" -> getStream(product.ekranData.token)
        }

    }

    fun getEkran(product: Product, userId: String) {

        // Each call launches on a fresh Main-dispatched scope that is not kept, so callbacks run
        // on the main thread and the work cannot be cancelled from here.
        CoroutineScope(Dispatchers.Main).launch {

            gishehRepository
                .getGisheh(product.nid.toInt())
                .collect { gishehResult ->

                    when (gishehResult) {

                        is ApiResult.Success -> oakRepository
                            .getEkran(
                                product.ekranData.token,
                                (gishehResult.body as Gisheh).token,
                                product.nid
                            )
                            .catch { relatedNotifyError() }
                            .collect {

                                // Every emission of the ekran flow is handled, so one gisheh
                                // result can lead to several deliveries.
                                when (it) {

                                    is ApiResult.Success -> {

                                        // status and validity come from the gisheh, not from the stream
                                        val gisheh = gishehResult.body

                                        relatedGishehNotify(
                                            gisheh.status,
                                            gisheh.validityTime
                                        )

                                        deliver(it.body as Stream)
                                    }

                                    else -> relatedNotifyError()
                                }

                            }

                        else -> relatedNotifyError()
                    }

                }

        }

    }

    fun getStream(contentToken: String) {

        CoroutineScope(Dispatchers.Main).launch {

            oakRepository
                .getStream(contentToken, client)
                .catch { relatedNotifyError() }
                .collect {

                    when (it) {

                        is ApiResult.Success -> deliver(it.body as Stream)

                        else -> relatedNotifyError()
                    }

                }

        }

    }

    lateinit var relatedNotifyError: () -> Unit

    /**
     * currentStream is set before relatedNotify so the callback can already read it.
     */
    private fun deliver(stream: Stream) {

        currentStream = stream

        relatedNotify(stream)


    }


}
