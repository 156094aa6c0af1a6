/*
 * Declares the Retrofit endpoints for product data as suspend functions, each resolving to an
 * ApiResult that mostly wraps a BaseResponse of a model type. Path, query, header and body
 * annotations map the caller's arguments onto each request.
 */
package app.product.api

import app.core.result2.ApiResult
import app.network.annotation.RawResponse
import co.selmeno.base.BaseResponse
import co.selmeno.models.baloot.Baloot
import co.selmeno.models.serial.Serial
import co.selmeno.product.data.model.actor.Actor
import co.selmeno.product.data.model.gisheh.response.Gisheh
import co.selmeno.product.data.model.integrated.IntegratedResponse
import co.selmeno.product.data.model.pushe.response.Pushe
import co.selmeno.product.data.model.related.Related
import co.selmeno.product.data.model.dorteto.request.DortetoRequest
import co.selmeno.product.data.model.dorteto.response.Dorteto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ContentApi {

    /**
     * A path that starts with "/" is resolved from the host of the base URL, dropping any path the
     * base URL has. The alias is appended directly after "serialEpisodes" with no separator.
     */
    @GET("/ghatreh/api/_v12/contents/products/serialEpisodes{alias}")
    suspend fun getSerialEpisodes(
        @Path("alias") alias: String,
        @Query("season") season: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): ApiResult<BaseResponse<Serial>>

    /**
     * With no leading "/", this path is resolved relative to the base URL's own path rather than
     * its host root. The alias is again appended directly, this time after "product".
     */
    @GET("integrated/api/v1/product{alias}")
    suspend fun getIntegratedProduct(
        @Path("alias") alias: String,
    ): ApiResult<IntegratedResponse>

    @GET("/gishe/api/v1/{nid}/status")
    @RawResponse
    suspend fun getGishehStatus(
        @Path("nid") nid: Int,
    ): ApiResult<BaseResponse<Gisheh>>

    /**
     * The content argument travels as an HTTP header named "Content", not as a query parameter or
     * body. The client value is a query parameter.
     */
    @GET("/baloot/api/v1/download")
    suspend fun downloadBaloot(
        @Header("Content") content: String,
        @Query("client") client: String,
    ): ApiResult<BaseResponse<Baloot>>

    @GET("/naseh/api/v2/recommender/recommend-user-item")
    suspend fun getRelatedItems(
        @Header("Content") content: String,
    ): ApiResult<BaseResponse<ArrayList<Related>>>

    /**
     * The nid goes out as the query parameter "n", not as a path segment.
     */
    @GET("/dorteto/api/_v1/votes")
    @RawResponse
    suspend fun getDortetoVotes(
        @Query("n") nid: Int,
    ): ApiResult<BaseResponse<Dorteto>>

    /**
     * Like and dislike post a DortetoRequest body, serialized by the Retrofit instance's
     * converter. The vote lookup above takes only an nid.
     */
    @POST("/dorteto/api/_v1/votes/like")
    @RawResponse
    suspend fun likeDorteto(
        @Body dortetoRequest: DortetoRequest,
    ): ApiResult<BaseResponse<Dorteto>>

    @POST("/dorteto/api/_v1/votes/dislike")
    @RawResponse
    suspend fun dislikeDorteto(
        @Body dortetoRequest: DortetoRequest,
    ): ApiResult<BaseResponse<Dorteto>>

    @POST("/pushe/api/_v1/watch/add/{nid}")
    @RawResponse
    suspend fun addPusheWatch(
        @Path("nid") nid: Int,
    ): ApiResult<BaseResponse<Pushe>>

    @GET("/pushe/api/_v1/watch/{nid}")
    @RawResponse
    suspend fun getPusheWatch(
        @Path("nid") nid: Int,
    ): ApiResult<BaseResponse<Pushe>>

    @DELETE("/pushe/api/_v1/watch/remove/{nid}")
    @RawResponse
    suspend fun removePusheWatch(
        @Path("nid") nid: Int,
    ): ApiResult<BaseResponse<Pushe>>

    @GET("/ghatreh/api/_v12/contents/products/biography/{tid}")
    suspend fun getActorBiography(
        @Path("tid") tid: Int,
    ): ApiResult<BaseResponse<Actor>>
}
