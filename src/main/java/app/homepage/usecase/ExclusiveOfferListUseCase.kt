/*
 * Passes an alias to the repository's exclusive offer fetch and returns that flow as is, typed
 * with the continue-watching response model.
 */
package app.homepage.usecase

import app.core.result2.ApiResult
import app.homepage.repository.HomePageRepository
import co.selmeno.homepage.data.model.response.ContinueWatchingResponse
import kotlinx.coroutines.flow.Flow

class ExclusiveOfferListUseCase(private val repository: HomePageRepository) {

    suspend fun execute(alias: String): Flow<ApiResult<ContinueWatchingResponse>> {
        return repository.fetchExclusiveOffers(alias)
    }
}
