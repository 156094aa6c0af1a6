/*
 * Adapts the ContentApi service to the ProductRepository interface by wrapping each service call
 * in a cold Flow that emits that call's result once per collection. No request is sent until a
 * flow is collected, and collecting the same flow again repeats the call. If the service throws,
 * the exception reaches the collector instead of an emitted value. Only the Dorteto vote calls and
 * downloadBaloot shape their input before calling the service.
 */
package app.data.remote

import co.selmeno.base.BaseResponse
import app.core.result2.ApiResult
import co.selmeno.models.baloot.Baloot
import co.selmeno.models.serial.Serial
import app.product.api.ContentApi
import co.selmeno.product.data.model.actor.Actor
import co.selmeno.product.data.model.gisheh.response.Gisheh
import co.selmeno.product.data.model.integrated.IntegratedResponse
import co.selmeno.product.data.model.pushe.response.Pushe
import co.selmeno.product.data.model.related.Related
import co.selmeno.product.data.model.dorteto.request.DortetoRequest
import co.selmeno.product.data.model.dorteto.response.Dorteto
import app.product.repository.ProductRepository
import co.selmeno.tools.model.Client
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds only its three constructor dependencies and reassigns none of them, so calls share no
 * mutable state here.
 */
class ProductRepositoryImp(private val productService: ContentApi, private val client: Client, private val gson: Gson) : ProductRepository {

    /**
     * Season and paging values pass through unchecked, so zero or negative numbers reach the API
     * unchanged.
     */
    override fun getSerialEpisodes(alias: String, season: Int, pageIndex: Int, pageSize: Int): Flow<ApiResult<BaseResponse<Serial>>> = flow {
        emit(productService.getSerialEpisodes(alias, season, pageIndex, pageSize))
    }

    override fun getRelatedItems(contentToken: String): Flow<ApiResult<BaseResponse<ArrayList<Related>>>> = flow {
        emit(productService.getRelatedItems(contentToken))
    }

    /**
     * The like and dislike calls send itemId inside a DortetoRequest body, while getDortetoVotes
     * passes the bare itemId.
     */
    override fun dislikeDorteto(itemId: Int): Flow<ApiResult<BaseResponse<Dorteto>>> = flow {
        val request = DortetoRequest(itemId)
        emit(productService.dislikeDorteto(request))
    }

    /**
     * The add, remove and get Pushe watch calls all take the same contentId.
     */
    override fun removePusheWatch(contentId: Int): Flow<ApiResult<BaseResponse<Pushe>>> = flow {
        emit(productService.removePusheWatch(contentId))
    }

    override fun getDortetoVotes(itemId: Int): Flow<ApiResult<BaseResponse<Dorteto>>> = flow {
        emit(productService.getDortetoVotes(itemId))
    }

    override fun addPusheWatch(contentId: Int): Flow<ApiResult<BaseResponse<Pushe>>> = flow {
        emit(productService.addPusheWatch(contentId))
    }

    override fun getGishehStatus(id: Int): Flow<ApiResult<BaseResponse<Gisheh>>> = flow {
        emit(productService.getGishehStatus(id))
    }

    override fun downloadBaloot(contentToken: String): Flow<ApiResult<BaseResponse<Baloot>>> = flow {
        // The client is serialized to JSON only when the flow is collected, so the request carries
        // the client's field values at that moment rather than when downloadBaloot was called.
        emit(productService.downloadBaloot(contentToken, gson.toJson(client)))
    }

    override fun getPusheWatch(contentId: Int): Flow<ApiResult<BaseResponse<Pushe>>> = flow {
        emit(productService.getPusheWatch(contentId))
    }

    /**
     * Unlike the other methods, this result type is IntegratedResponse itself rather than a
     * BaseResponse wrapper.
     */
    override fun getIntegratedProduct(alias: String): Flow<ApiResult<IntegratedResponse>> = flow {
        emit(productService.getIntegratedProduct(alias))
    }

    override fun likeDorteto(itemId: Int): Flow<ApiResult<BaseResponse<Dorteto>>> = flow {
        val request = DortetoRequest(itemId)
        emit(productService.likeDorteto(request))
    }

    /**
     * The service result is emitted unchanged, with no mapping applied here.
     */
    override fun getActorBiography(id: Int): Flow<ApiResult<BaseResponse<Actor>>> = flow {
        emit(productService.getActorBiography(id))
    }
}
