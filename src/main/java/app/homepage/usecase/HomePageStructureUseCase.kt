/*
 * Fetches a page structure through the repository, either for a kids age or for a named page
 * alias. Both methods return the repository's flow untouched and share one response type.
 */
package app.homepage.usecase

import app.core.result2.ApiResult
import app.homepage.repository.HomePageRepository
import co.selmeno.homepage.data.model.response.HomePageStructureResponse
import kotlinx.coroutines.flow.Flow

class HomePageStructureUseCase(private val repository: HomePageRepository) {

    suspend fun executeKidsHomeStructure(age: Int, page: Int, limit: Int): Flow<ApiResult<HomePageStructureResponse>> {
        return repository.fetchKidsHomeStructure(age, page, limit)
    }

    suspend fun executeStructure(alias: String, page: Int, limit: Int): Flow<ApiResult<HomePageStructureResponse>> {
        return repository.fetchHomePageStructure(alias, page, limit)
    }
}
