/*
 * Implements SearchRepository by wrapping each SearchService call in a cold flow. Nothing reaches
 * the network until the flow is collected, and each collection makes one fresh call and emits its
 * single ApiResult. search packs the filter arguments into Params, then into a SearchRequest body.
 */
package app.search.data.repository

import app.core.result2.ApiResult
import app.search.data.api.SearchService
import app.search.domain.repository.SearchRepository
import co.selmeno.base.BaseResponse
import co.selmeno.search.data.model.request.Params
import co.selmeno.search.data.model.request.SearchRequest
import co.selmeno.search.data.model.response.filter.Filter
import co.selmeno.search.data.model.response.search.SearchResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SearchRepositoryImpl(private val searchService: SearchService) : SearchRepository {
    override fun getConfig(): Flow<ApiResult<BaseResponse<Filter>>> = flow {
        emit(searchService.getConfig())
    }

    override fun search(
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
    ): Flow<ApiResult<SearchResponse>> =
        flow {
            // Arguments go to Params by position, in an order unlike search's own parameter list,
            // so swapping two same-typed values such as fromYear and fromDuration would still
            // compile.
            val params =
                Params(
                    countries,
                    dubbed,
                    page,
                    genres,
                    pageSize,
                    query,
                    fromYear,
                    toYear,
                    fromDuration,
                    toDuration
                )
            // The Params object is the whole request body; nothing else is set on the
            // SearchRequest here.
            val request = SearchRequest(params = params)
            emit(searchService.search(request))
        }
}
