package app.product.domain

import app.core.coroutines.createFlowChannel
import app.product.repository.ProductRepository

class RelatedUseCase(private val productRepository: ProductRepository) {

    /**
     * content is forwarded as the Content header of the recommender request.
     */
    fun execute(content: String) = createFlowChannel { productRepository.getRelatedItems(content) }

    /** The call form the view model uses: the content token; the action names only the load. */
    fun executeAction(nid: String, action: String) = execute(nid)
}
