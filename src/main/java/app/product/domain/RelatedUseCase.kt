package app.product.domain

import app.core.coroutines.createFlowChannel
import app.product.repository.ProductRepository

class RelatedUseCase(private val productRepository: ProductRepository) {

    /**
     * content is forwarded as the Content header of the recommender request.
     */
    fun execute(content: String) = createFlowChannel { productRepository.getRelatedItems(content) }
}
