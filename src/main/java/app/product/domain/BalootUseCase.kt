/*
 * Passes the content string unchanged to the repository's downloadBaloot and wraps that flow with
 * createFlowChannel.
 */
package app.product.domain

import app.core.coroutines.createFlowChannel
import app.product.repository.ProductRepository

class BalootUseCase(private val productRepository: ProductRepository) {

    fun execute(content: String) = createFlowChannel { productRepository.downloadBaloot(content) }
}
