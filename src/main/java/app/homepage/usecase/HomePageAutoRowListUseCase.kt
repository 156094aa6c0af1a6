/*
 * Offers two routes to the repository's auto row fetch, an ordinary one and one for internal
 * links, and both forward their arguments unchanged.
 */
package app.homepage.usecase

import app.core.result2.ApiResult
import app.homepage.repository.HomePageRepository
import co.selmeno.homepage.data.model.response.FilterResponse
import kotlinx.coroutines.flow.Flow

class HomePageAutoRowListUseCase(private val repository: HomePageRepository) {

    suspend fun execute(rowId: String, logic: String, page: Int, limit: Int): Flow<ApiResult<FilterResponse>> {
        // Prints to standard output with the id and logic run together, so rowId "12" and logic
        // "top" print "AutoRow calling 12top".
        println("AutoRow calling $rowId${logic}")
        return repository.fetchAutoRow(rowId, logic, page, limit)
    }

    suspend fun executeForInternalLink(
        rowId: String,
        logic: String,
        page: Int,
        limit: Int
    ): Flow<ApiResult<FilterResponse>> {
        return repository.fetchAutoRowForInternalLink(rowId, logic, page, limit)
    }
}
