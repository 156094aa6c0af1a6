/*
 * Repository that wraps the service's single category request in a cold Flow, so the network call
 * runs only when the flow is collected.
 */
package app.category.repository.di

import category.data.api.CategoryService
import category.domain.repository.CategoryRepository
import app.core.result2.ApiResult
import co.selmeno.category.data.model.CategoryResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CategoryRepositoryImp(val categoryService: CategoryService) :
    CategoryRepository {

    override fun getCategory(): Flow<ApiResult<CategoryResponse>> =
        flow {
            emit(categoryService.getCategory())
        }
}
