package app.product.domain

import app.core.coroutines.createFlowChannel
import app.core.result2.ApiResult
import app.product.repository.ProductRepository
import co.selmeno.models.serial.Serial
import kotlinx.coroutines.flow.Flow

class SerialUseCase(private val productRepository: ProductRepository) {

    /**
     * Arguments are forwarded unchanged and in the same order; season, page and limit become query
     * parameters.
     */
    fun execute(alias: String, season: Int, page: Int, limit: Int) = createFlowChannel {
        productRepository.getSerialEpisodes(alias, season, page, limit)
    }

    /**
     * The call form the view model uses. A success carries the Serial itself: the network layer
     * hands on the response's body.
     */
    @Suppress("UNCHECKED_CAST")
    fun executeAction(alias: String, season: Int, page: Int, limit: Int) =
        execute(alias, season, page, limit) as Flow<ApiResult<Serial>>
}
