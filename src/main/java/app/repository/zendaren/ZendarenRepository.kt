/*
 * Wraps three player-service calls (an episode lookup, an IP check and a product lookup), each in
 * its own cold flow that emits one result.
 */
package app.repository.zendaren

import app.core.result2.ApiResult
import app.player.api.PlayerApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ZendarenRepository(private val playerService: PlayerApi) {

    fun getEpisode(
        zendarenId: String,
        seasonId: Int,
        episodeId: Int,
        chapterId: Int,
    ): Flow<ApiResult<*>> = flow {
        // The four ids are passed through unchanged and in this order.
        emit(playerService.getSerialEpisodes(zendarenId, seasonId, episodeId, chapterId))
    }

    fun getIp(): Flow<ApiResult<*>> = flow {
        emit(playerService.checkIps())
    }

    fun getProduct(productId: String): Flow<ApiResult<*>> = flow {
        emit(playerService.getProduct(productId))
    }
}
