/*
 * Abstraction that the use cases call for home page data; every method returns a Flow of ApiResult
 * values rather than a single response. Only fetchSerialEpisodes and fetchProduct are plain
 * functions. The others are suspend, so callers need a coroutine even before they collect the
 * flow.
 */
package app.homepage.repository

import app.core.result2.ApiResult
import co.selmeno.homepage.data.model.response.ContinueWatchingResponse
import co.selmeno.homepage.data.model.response.FilterResponse
import co.selmeno.homepage.data.model.response.HomePageStructureResponse
import co.selmeno.homepage.data.model.response.ProductResponse
import co.selmeno.homepage.data.model.response.SerialResponse
import co.selmeno.homepage.data.model.response.StructureRowResponse
import kotlinx.coroutines.flow.Flow

interface HomePageRepository {
    fun fetchSerialEpisodes(
        alias: String,
        season: Int,
        page: Int,
        limit: Int
    ): Flow<ApiResult<SerialResponse>>

    fun fetchProduct(alias: String): Flow<ApiResult<ProductResponse>>

    /**
     * Exclusive offers reuse ContinueWatchingResponse as their payload type.
     */
    suspend fun fetchExclusiveOffers(alias: String): Flow<ApiResult<ContinueWatchingResponse>>

    /**
     * Has the same parameters and result type as fetchAutoRow; only the implementation sets the
     * two apart.
     */
    suspend fun fetchAutoRowForInternalLink(
        id: String,
        logic: String,
        page: Int,
        limit: Int,
    ): Flow<ApiResult<FilterResponse>>

    suspend fun fetchHomePageStructure(alias: String, page: Int, limit: Int): Flow<ApiResult<HomePageStructureResponse>>

    suspend fun fetchKidsHomeStructure(age: Int, page: Int, limit: Int): Flow<ApiResult<HomePageStructureResponse>>

    suspend fun fetchStructureRow(alias: String, page: Int, limit: Int): Flow<ApiResult<StructureRowResponse>>

    suspend fun fetchContinueWatching(userId: String): Flow<ApiResult<ContinueWatchingResponse>>

    suspend fun fetchAutoRow(id: String, logic:String,page: Int, limit: Int): Flow<ApiResult<FilterResponse>>
}
