/*
 * Declares the Retrofit endpoints for home page content: products and serial episodes, tag
 * filters, page structures and rows, and two lists that take no arguments. Each is a suspend call
 * that returns an ApiResult wrapper around its response model. The paths start with "/", so
 * Retrofit resolves them from the root of the base URL, and three different service prefixes share
 * the one interface.
 */
package app.homepage.remote

import app.core.result2.ApiResult
import co.selmeno.homepage.data.model.response.ContinueWatchingResponse
import co.selmeno.homepage.data.model.response.FilterResponse
import co.selmeno.homepage.data.model.response.HomePageStructureResponse
import co.selmeno.homepage.data.model.response.ProductResponse
import co.selmeno.homepage.data.model.response.SerialResponse
import co.selmeno.homepage.data.model.response.StructureRowResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface HomePageApi {

    /**
     * The alias is placed straight after "serialEpisodes" with no slash, so alias "-7" requests
     * .../serialEpisodes-7; season, page and limit are sent as query parameters.
     */
    @GET("/ghatreh/api/_v12/contents/products/serialEpisodes{alias}")
    suspend fun getSerialEpisodes(
        @Path("alias") alias: String,
        @Query("season") season: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int,

        ): ApiResult<SerialResponse>

    /**
     * Like getSerialEpisodes, the alias is joined directly onto "product" with no separator
     * between them.
     */
    @GET("/ghatreh/api/_v12/contents/products/product{alias}")
    suspend fun getProduct(
        @Path("alias") alias: String
    ): ApiResult<ProductResponse>

    @GET("/ghatreh/api/_v12/contents/products/tags/{tid}")
    suspend fun getTagContents(
        @Path("tid") tid: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,

        ): ApiResult<FilterResponse>
    /**
     * Uses the same path template as getTagContents, but adds an op query parameter next to the
     * tag list segment.
     */
    @GET("/ghatreh/api/_v12/contents/products/tags/{tagList}")
    suspend fun getTagFilter(
        @Path("tagList") tagList: String,
        @Query("op") op:String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): ApiResult<FilterResponse>

    @GET("/ghatreh/api/_v12/contents/structure/pages/{alias}")
    suspend fun getHomePageStructure(
        @Path("alias") alias: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): ApiResult<HomePageStructureResponse>

    /**
     * The age is appended directly to "kids", so age 5 requests .../pages/kids5.
     */
    @GET("/ghatreh/api/_v12/contents/structure/pages/kids{age}")
    suspend fun getKidsHomeStructure(
        @Path("age") age: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): ApiResult<HomePageStructureResponse>

    @GET("/ghatreh/api/_v12/contents/structure/Row/{alias}")
    suspend fun getStructureRow(
        @Path("alias") alias: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): ApiResult<StructureRowResponse>

    /**
     * Takes no parameters and decodes into the same ContinueWatchingResponse that getDaqiqeList
     * also uses.
     */
    @GET("/naseh/api/v2/recommender/recommend-user")
    suspend fun getRecommendedUsers(): ApiResult<ContinueWatchingResponse>

    @GET("/ghatreh/api/_v12/contents/structure/row/NormalAuto/{logic}")
    suspend fun getNormalAutoRow(
        @Path("logic") logic: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): ApiResult<FilterResponse>

    @GET("/daqiqe/api/v1/list")
    suspend fun getDaqiqeList(): ApiResult<ContinueWatchingResponse>
}
