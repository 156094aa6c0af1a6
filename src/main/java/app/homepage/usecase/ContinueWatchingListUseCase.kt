/*
 * Forwards a continue-watching request for one user id to the repository and returns its flow
 * unchanged, with no filtering or mapping.
 */
package app.homepage.usecase

import app.core.result2.ApiResult
import app.homepage.repository.HomePageRepository
import co.selmeno.homepage.data.model.response.ContinueWatchingResponse
import kotlinx.coroutines.flow.Flow

class ContinueWatchingListUseCase(private val repository: HomePageRepository) {

    suspend fun execute(userId: String): Flow<ApiResult<ContinueWatchingResponse>> {
        return repository.fetchContinueWatching(userId)
    }
}
