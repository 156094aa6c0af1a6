package app.product.domain

import app.core.coroutines.createFlowChannel
import app.product.repository.ProductRepository

class SerialUseCase(private val productRepository: ProductRepository) {

    /**
     * Arguments are forwarded unchanged and in the same order; season, page and limit become query
     * parameters.
     */
    fun execute(alias: String, season: Int, page: Int, limit: Int) = createFlowChannel {
        productRepository.getSerialEpisodes(alias, season, page, limit)
    }
}
