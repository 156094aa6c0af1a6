/*
 * Domain contract that supplies the category response as a Flow of ApiResult.
 */
package category.domain.repository

import app.core.result2.ApiResult
import co.selmeno.category.data.model.CategoryResponse
import kotlinx.coroutines.flow.Flow

interface CategoryRepository {
    fun getCategory(): Flow<ApiResult<CategoryResponse>>
}
