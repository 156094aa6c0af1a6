/*
 * Passes the alias unchanged to the repository's getIntegratedProduct and wraps that flow with
 * createFlowChannel.
 */
package app.product.domain

import app.core.coroutines.createFlowChannel
import app.product.repository.ProductRepository

class ProductUseCase(private val productRepository: ProductRepository) {

    fun execute(alias: String) = createFlowChannel { productRepository.getIntegratedProduct(alias) }
}
