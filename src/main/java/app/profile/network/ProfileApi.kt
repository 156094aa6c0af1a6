/*
 * Retrofit endpoint declarations for the profile area: token change, logout, transactions,
 * continue-watch, favourites, bill submission, user edit and password change. Every method is a
 * suspend function returning an ApiResult of its response model. Each path starts with "/", so
 * Retrofit resolves it against the host root of the base URL rather than appending it to any path
 * the base URL carries.
 */
package app.profile.network

import app.core.result2.ApiResult
import co.selmeno.models.changeToken.request.ChangeTokenRequest
import co.selmeno.models.changeToken.response.ChangeTokenResponse
import co.selmeno.profile.data.model.bill.request.BillRequest
import co.selmeno.profile.data.model.bill.response.BillResponse
import co.selmeno.profile.data.model.continuewatch.ContinueWatchResponse
import co.selmeno.profile.data.model.favourite.FavouriteResponse
import co.selmeno.profile.data.model.logout.LogOutResponse
import co.selmeno.profile.data.model.profile.request.UserChangePasswordRequest
import co.selmeno.profile.data.model.profile.request.UserEditRequest
import co.selmeno.profile.data.model.profile.response.ProfileEditResponse
import co.selmeno.profile.data.model.transaction.response.TransactionResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ProfileApi {
    /**
     * The request object goes out as the POST body, serialized by whichever converter the Retrofit
     * instance is built with.
     */
    @POST("/shenaseh/api/v2/token/change")
    suspend fun changeToken(@Body changeTokenRequest: ChangeTokenRequest): ApiResult<ChangeTokenResponse>

    @GET("/shenaseh/api/v2/auth/logout")
    suspend fun logout(): ApiResult<LogOutResponse>

    /**
     * page and limit travel as query parameters, so page=2 and limit=20 produce ?page=2&limit=20
     * on this path.
     */
    @GET("/dakkeh/api/v1/factor/list")
    suspend fun getTransactions(@Query("page") page: Int, @Query("limit") limit: Int): ApiResult<TransactionResponse>

    @GET("/daqiqe/api/v1/list")
    suspend fun getContinueWatchList(): ApiResult<ContinueWatchResponse>

    @GET("/pushe/api/_v1/watch")
    suspend fun getFavourites(): ApiResult<FavouriteResponse>

    @POST("/dakkeh/api/v1/market")
    suspend fun submitBill(@Body billRequest: BillRequest): ApiResult<BillResponse>

    @POST("/shenaseh/api/v2/user/edit")
    suspend fun editUser(@Body userEditRequest: UserEditRequest): ApiResult<ProfileEditResponse>

    @POST("/shenaseh/api/v2/user/change-password")
    suspend fun changePassword(@Body userChangePasswordRequest: UserChangePasswordRequest): ApiResult<ProfileEditResponse>
}
