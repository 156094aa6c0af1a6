/*
 * Returns the repository's product flow for an alias. Unlike most use cases here, execute is not
 * suspend, which matches the repository method.
 */
package app.homepage.usecase

import app.core.result2.ApiResult
import app.homepage.repository.HomePageRepository
import co.selmeno.homepage.data.model.response.ProductResponse
import kotlinx.coroutines.flow.Flow

class ProductUseCase(private val repository: HomePageRepository) {
    fun execute(alias: String): Flow<ApiResult<ProductResponse>> {
        return repository.fetchProduct(alias)
    }
}
