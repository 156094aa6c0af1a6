package app.product.domain

import app.core.coroutines.createFlowChannel
import app.product.repository.ProductRepository

class GishehUseCase(private val productRepository: ProductRepository) {

    /**
     * gishehId becomes the nid path segment of the status request.
     */
    fun execute(gishehId: Int) = createFlowChannel { productRepository.getGishehStatus(gishehId) }
}
