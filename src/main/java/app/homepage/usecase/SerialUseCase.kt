/*
 * Requests episodes for a season of the aliased serial, paged by page and limit, through the
 * repository. Because execute is a plain function, the flow can be built outside a coroutine.
 */
package app.homepage.usecase

import app.core.result2.ApiResult
import app.homepage.repository.HomePageRepository
import co.selmeno.homepage.data.model.response.SerialResponse
import kotlinx.coroutines.flow.Flow

class SerialUseCase(private val repository: HomePageRepository) {
    fun execute(
        alias: String, season: Int, page: Int, limit: Int
    ): Flow<ApiResult<SerialResponse>> {
        return repository.fetchSerialEpisodes(alias, season, page, limit)
    }
}
