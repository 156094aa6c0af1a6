/*
 * Exposes the player service's movie-tag lookup as a cold flow, so the request runs only when the
 * flow is collected.
 */
package app.repository.indication

import app.core.result2.ApiResult
import app.player.api.PlayerApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class IndicationRepository(private val playerService: PlayerApi) {
    fun getIndication(indicationId: String): Flow<ApiResult<*>> = flow {
        emit(playerService.getMovieTags(indicationId))
    }
}
