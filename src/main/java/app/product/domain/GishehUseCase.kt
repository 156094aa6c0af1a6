package app.product.domain

import app.core.coroutines.createFlowChannel
import app.product.repository.ProductRepository

class GishehUseCase(private val productRepository: ProductRepository) {

    /**
     * gishehId becomes the nid path segment of the status request.
     */
    fun execute(gishehId: Int) = createFlowChannel { productRepository.getGishehStatus(gishehId) }

    /** The call form the view model uses; the action names only the load. */
    fun executeAction(nid: Int, action: String) = execute(nid)
}
