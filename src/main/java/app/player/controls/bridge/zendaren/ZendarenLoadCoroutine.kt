/*
 * It is a suspend (CoroutineScope) -> Unit so that it can be passed to launch. The product is
 * stored on the controller before relatedNotify runs, so relatedNotify and the observers can
 * already read it from controller.product.
 */
package app.player.controls.bridge.zendaren

import app.core.result2.ApiResult
import app.zendaren.controller.ZendarenController
import co.selmeno.player.model.product.Product
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

/**
 * Loads the product of alias through the controller's repository and hands it to relatedNotify,
 * then to every attached observer.
 */
class ZendarenLoadCoroutine(
    private val controller: ZendarenController,
    private val alias: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Thrown errors and non-success results both end in relatedNotifyError.
        controller.repository.getProduct(alias).catch {
            controller.relatedNotifyError()
        }.collect {
            when (it) {
                is ApiResult.Success -> {
                    val product = it.body as Product
                    controller.product = product
                    controller.relatedNotify(product)
                    // Observers run after relatedNotify, in the order they were added;
                    // observers added later miss this product.
                    controller.observers.forEach { observer -> observer.onProduct(product) }
                }
                else -> controller.relatedNotifyError()
            }
        }
    }
}
