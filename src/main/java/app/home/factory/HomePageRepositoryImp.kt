/*
 * Exposes each HomePageApi request as a cold Flow for the HomePageRepository interface. Every
 * method wraps its request in flow { emit(...) }, so nothing is sent when the method is called;
 * the request runs when a collector starts, and again for each new collection. Each flow emits a
 * single ApiResult that is taken straight from the service and passed on unchanged. The injected
 * service is the only state the methods share.
 */
package app.home.factory

import app.core.result2.ApiResult
import app.homepage.remote.HomePageApi
import app.homepage.repository.HomePageRepository
import co.selmeno.homepage.data.model.response.ContinueWatchingResponse
import co.selmeno.homepage.data.model.response.FilterResponse
import co.selmeno.homepage.data.model.response.HomePageStructureResponse
import co.selmeno.homepage.data.model.response.ProductResponse
import co.selmeno.homepage.data.model.response.SerialResponse
import co.selmeno.homepage.data.model.response.StructureRowResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HomePageRepositoryImp(private val service: HomePageApi) : HomePageRepository {

    override suspend fun fetchHomePageStructure(
        alias: String,
        page: Int,
        size: Int
    ): Flow<ApiResult<HomePageStructureResponse>> = flow {
        emit(service.getHomePageStructure(alias, page, size))
    }

    override suspend fun fetchKidsHomeStructure(
        age: Int,
        recentPages: Int,
        recentLimit: Int
    ): Flow<ApiResult<HomePageStructureResponse>> = flow {
        emit(service.getKidsHomeStructure(age, recentPages, recentLimit))
    }

    override suspend fun fetchContinueWatching(
        alias: String
    ): Flow<ApiResult<ContinueWatchingResponse>> = flow {
        emit(service.getDaqiqeList())
    }


    override suspend fun fetchAutoRowForInternalLink(
        alias: String,
        filter: String,
        page: Int,
        size: Int
    ): Flow<ApiResult<FilterResponse>> = flow {
        // The filter string is forwarded as is with the alias, so callers must supply it in the
        // format getTagFilter expects.
        emit(service.getTagFilter(alias, filter, page, size))
    }

    override suspend fun fetchAutoRow(
        alias: String,
        tag: String,
        page: Int,
        size: Int
    ): Flow<ApiResult<FilterResponse>> = flow {
        // Without an alias the row is loaded by its tag instead
        if (alias.isNullOrBlank()) {
            // isNullOrBlank also treats whitespace as missing, so an alias of "  " loads the row
            // by tag.
            emit(service.getTagContents(tag, page, size))
        } else {
            emit(service.getNormalAutoRow(alias, page, size))
        }
    }

    /**
     * Unlike most methods here this is not suspend, which works because building the flow makes no
     * request; the call happens only inside the flow, once it is collected.
     */
    override fun fetchSerialEpisodes(
        alias: String,
        season: Int,
        page: Int,
        size: Int
    ): Flow<ApiResult<SerialResponse>> = flow {
        emit(service.getSerialEpisodes(alias, season, page, size))
    }

    override suspend fun fetchStructureRow(
        alias: String,
        page: Int,
        size: Int
    ): Flow<ApiResult<StructureRowResponse>> = flow {
        emit(service.getStructureRow(alias, page, size))
    }

    /**
     * Not suspend, for the same reason as fetchSerialEpisodes.
     */
    override fun fetchProduct(
        alias: String
    ): Flow<ApiResult<ProductResponse>> = flow {
        emit(service.getProduct(alias))
    }

    override suspend fun fetchExclusiveOffers(
        alias: String
    ): Flow<ApiResult<ContinueWatchingResponse>> = flow {
        emit(service.getRecommendedUsers())
    }
}
