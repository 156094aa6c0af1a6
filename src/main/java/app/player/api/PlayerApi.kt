/*
 * Declares the HTTP endpoints the player calls, as a Retrofit interface whose suspend methods each
 * return an ApiResult for their response type. Every path starts with a slash, so Retrofit
 * resolves it from the host root rather than under any path in the base URL. Tokens go in request
 * headers, and content identifiers go in path or query values.
 */
package app.player.api

import app.core.result2.ApiResult
import app.network.annotation.RawResponse
import co.selmeno.base.BaseResponse
import co.selmeno.models.serial.Serial
import co.selmeno.player.model.gisheh.GishehResponse
import co.selmeno.player.model.indication.IndicationResponse
import co.selmeno.player.model.ip.Ip
import co.selmeno.player.model.kafka.Kafkam
import co.selmeno.player.model.minute.MinuteResponse
import co.selmeno.player.model.product.ProductResponse
import co.selmeno.player.model.stream.StreamResponse
import co.selmeno.player.model.dorteto.submitvote.SubmitVoteRequest
import co.selmeno.player.model.dorteto.submitvote.SubmitVoteResponse
import co.selmeno.player.model.dorteto.vote.VoteResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import java.util.ArrayList

interface PlayerApi {

    /**
     * The alias is placed directly after the word product with no slash between them, so any
     * separator has to come from the alias value.
     */
    @GET("/ghatreh/api/_v12/contents/products/product{alias}")
    suspend fun getProduct(@Path("alias") alias: String): ApiResult<ProductResponse>

    /**
     * Episodes are fetched a page at a time, with season, page and limit as query parameters; the
     * alias joins serialEpisodes the same way it joins product.
     */
    @GET("/ghatreh/api/_v12/contents/products/serialEpisodes{alias}")
    suspend fun getSerialEpisodes(
        @Path("alias") alias: String,
        @Query("season") season: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): ApiResult<BaseResponse<Serial>>

    /**
     * Any response body is dropped, since the result type is Unit.
     */
    @POST("/broker/api/v1/message/player")
    suspend fun sendKafkaMessage(
        @Header("content") contentToken: String,
        @Body kafkaModel: Kafkam,
    ): ApiResult<Unit>

    @GET("/ips/api/v1/check")
    suspend fun checkIps(): ApiResult<ArrayList<Ip>>

    @RawResponse
    @GET("/baloot/api/v1/stream")
    suspend fun getStream(
        @Header("Content") contentToken: String,
        @Query("client") client: String
    ): ApiResult<StreamResponse>

    /**
     * Unlike getStream, this needs the gisheh token header and the nid query value as well, but
     * both return StreamResponse.
     */
    @GET("/baloot/api/v1/cinema")
    suspend fun getCinema(
        @Header("Content") contentToken: String,
        @Header("gisheh") gishehToken: String,
        @Query("nid") nid: String,
        @Query("client") client: String,
    ): ApiResult<StreamResponse>

    @GET("/daqiqe/api/v1/resume/{nid}")
    suspend fun getMinuteResume(
        @Path("nid") nid: String,
    ): ApiResult<MinuteResponse>

    @GET("/neshaneh/api/v1/movie-tags")
    suspend fun getMovieTags(
        @Query("nid") nid: String,
    ): ApiResult<IndicationResponse>

    /**
     * Here nid is an Int filled into the path, while the other endpoints take nid as a String.
     */
    @GET("/gishe/api/v1/{nid}/status")
    suspend fun getGishehStatus(
        @Path("nid") nid: Int,
    ): ApiResult<GishehResponse>

    @RawResponse
    @GET("/dorteto/api/_v1/votes")
    suspend fun getVote(
        @Query("n") nid: String,
    ): ApiResult<VoteResponse>

    @RawResponse
    @POST("/dorteto/api/_v1/votes/{type}")
    suspend fun submitVote(
        @Path("type") type: String,
        @Body submitVote: SubmitVoteRequest,
    ): ApiResult<SubmitVoteResponse>
}
