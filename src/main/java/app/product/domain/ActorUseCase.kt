/*
 * Passes the actor id unchanged to the repository's getActorBiography and wraps that flow with
 * createFlowChannel.
 */
package app.product.domain

import app.core.coroutines.createFlowChannel
import app.product.repository.ProductRepository

class ActorUseCase(private val productRepository: ProductRepository) {

    fun execute(actorId: Int) = createFlowChannel { productRepository.getActorBiography(actorId) }
}
