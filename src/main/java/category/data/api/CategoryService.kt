/*
 * Retrofit interface for the category menu request, a suspending GET that returns an ApiResult.
 */
package category.data.api

import app.core.result2.ApiResult
import co.selmeno.category.data.model.CategoryResponse
import retrofit2.http.GET

interface CategoryService {
    @GET("/ghatreh/api/_v12/contents/menu")
    suspend fun getCategory(): ApiResult<CategoryResponse>
}
