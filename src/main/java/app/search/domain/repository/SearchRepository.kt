/*
 * Domain-side contract for search data: getConfig yields the filter configuration and search
 * yields one results page, both as Flows of ApiResult, so the request runs only when a caller
 * collects.
 */
package app.search.domain.repository

import app.core.result2.ApiResult
import co.selmeno.base.BaseResponse
import co.selmeno.search.data.model.response.filter.Filter
import co.selmeno.search.data.model.response.search.SearchResponse
import kotlinx.coroutines.flow.Flow

interface SearchRepository {

 fun getConfig() : Flow<ApiResult<BaseResponse<Filter>>>
 fun search(
 query: String,
 genres: ArrayList<String>,
 countries: ArrayList<String>,
 fromYear: Int?,
 toYear: Int?,
 fromDuration: Int?,
 toDuration: Int?,
 dubbed: Boolean?,
 sortType: Int?,
 page: Int,
 pageSize: Int
 ) : Flow<ApiResult<SearchResponse>>
}
