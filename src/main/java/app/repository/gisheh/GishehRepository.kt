/*
 * Wraps a player-service status lookup for a numeric id in a cold flow that emits its single
 * result.
 */
package app.repository.gisheh

import app.core.result2.ApiResult
import app.player.api.PlayerApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GishehRepository(private val playerService: PlayerApi) {
    fun getGisheh(gishehId: Int): Flow<ApiResult<*>> = flow {
        emit(playerService.getGishehStatus(gishehId))
    }
}
