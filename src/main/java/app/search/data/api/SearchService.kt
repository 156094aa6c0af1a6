/*
 * Retrofit contract for the search backend: a GET that fetches the filter configuration wrapped in
 * BaseResponse, and a POST that sends a SearchRequest body for one results page, both as suspend
 * calls returning ApiResult.
 */
package app.search.data.api

import app.core.result2.ApiResult
import co.selmeno.base.BaseResponse
import co.selmeno.search.data.model.request.SearchRequest
import co.selmeno.search.data.model.response.filter.Filter
import co.selmeno.search.data.model.response.search.SearchResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SearchService {
    
    @GET("/ghatreh/api/_v12/search/config")
    suspend fun getConfig(): ApiResult<BaseResponse<Filter>>
    
    @POST("/search/api/v1/lite")
    suspend fun search(@Body searchRequest: SearchRequest) : ApiResult<SearchResponse>
}
