/*
 * Forwards an alias with page and limit to the repository's structure row fetch and returns the
 * flow it gives back. Because execute suspends, it must be called from a coroutine.
 */
package app.homepage.usecase

import app.core.result2.ApiResult
import app.homepage.repository.HomePageRepository
import co.selmeno.homepage.data.model.response.StructureRowResponse
import kotlinx.coroutines.flow.Flow

class StructureRowUseCase(private val repository: HomePageRepository) {

    suspend fun execute(alias: String, page: Int, limit: Int): Flow<ApiResult<StructureRowResponse>> {
        return repository.fetchStructureRow(alias, page, limit)
    }
}
