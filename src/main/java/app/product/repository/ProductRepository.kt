/*
 * Declares the product data operations the use cases call, each returning a Flow of ApiResult over
 * the same response type ContentApi declares for the matching endpoint.
 */
package app.product.repository

import app.core.result2.ApiResult
import co.selmeno.base.BaseResponse
import co.selmeno.models.baloot.Baloot
import co.selmeno.models.serial.Serial
import co.selmeno.product.data.model.actor.Actor
import co.selmeno.product.data.model.gisheh.response.Gisheh
import co.selmeno.product.data.model.integrated.IntegratedResponse
import co.selmeno.product.data.model.pushe.response.Pushe
import co.selmeno.product.data.model.related.Related
import co.selmeno.product.data.model.dorteto.response.Dorteto
import kotlinx.coroutines.flow.Flow

interface ProductRepository {

    /**
     * SerialUseCase.executeAction casts this flow unchecked to Flow<ApiResult<Serial>>, so the
     * compiler will not flag that cast if this type changes. The arguments follow ContentApi's
     * order: alias, season, page, limit.
     */
    fun getSerialEpisodes(
        alias: String,
        season: Int,
        page: Int,
        limit: Int,
    ): Flow<ApiResult<BaseResponse<Serial>>>

    /**
     * This is the only operation whose success value is not wrapped in BaseResponse, matching
     * ContentApi.getIntegratedProduct.
     */
    fun getIntegratedProduct(
        alias: String,
    ): Flow<ApiResult<IntegratedResponse>>

    fun getGishehStatus(
        nid: Int,
    ): Flow<ApiResult<BaseResponse<Gisheh>>>

    fun downloadBaloot(
        content: String,
    ): Flow<ApiResult<BaseResponse<Baloot>>>

    fun getRelatedItems(
        content: String,
    ): Flow<ApiResult<BaseResponse<ArrayList<Related>>>>

    /**
     * The nid here is what ContentApi sends as the query parameter "n".
     */
    fun getDortetoVotes(
        nid: Int,
    ): Flow<ApiResult<BaseResponse<Dorteto>>>

    /**
     * Takes a bare nid, while the API needs a DortetoRequest body, so implementations must build
     * that body. The same applies to dislikeDorteto.
     */
    fun likeDorteto(
        nid: Int,
    ): Flow<ApiResult<BaseResponse<Dorteto>>>

    fun dislikeDorteto(
        nid: Int,
    ): Flow<ApiResult<BaseResponse<Dorteto>>>

    fun addPusheWatch(
        nid: Int,
    ): Flow<ApiResult<BaseResponse<Pushe>>>

    fun getPusheWatch(
        nid: Int,
    ): Flow<ApiResult<BaseResponse<Pushe>>>

    fun removePusheWatch(
        nid: Int,
    ): Flow<ApiResult<BaseResponse<Pushe>>>

    /**
     * The tid becomes the last path segment of the biography endpoint in ContentApi.
     */
    fun getActorBiography(
        tid: Int,
    ): Flow<ApiResult<BaseResponse<Actor>>>
}
