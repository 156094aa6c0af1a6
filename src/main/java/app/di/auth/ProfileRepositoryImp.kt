/*
 * Implements ProfileRepository by wrapping each call to ProfileApi, or to TokenService for token
 * refresh, in a cold Flow that emits one ApiResult. Nothing runs until a collector subscribes, and
 * every new collection repeats the network call. Only bill submission uses the package name and
 * Client fields from the constructor. The overrides at the bottom forward to the methods above
 * under the interface's other names.
 */
package app.di.auth

import co.selmeno.models.changeToken.request.ChangeTokenRequest
import co.selmeno.models.changeToken.response.ChangeTokenResponse
import co.selmeno.networking.response.RefreshToken
import co.selmeno.profile.data.model.bill.request.BillRequest
import co.selmeno.profile.data.model.bill.response.BillResponse
import co.selmeno.profile.data.model.continuewatch.ContinueWatchResponse
import co.selmeno.profile.data.model.favourite.FavouriteResponse
import co.selmeno.profile.data.model.logout.LogOutResponse
import co.selmeno.profile.data.model.profile.request.UserChangePasswordRequest
import co.selmeno.profile.data.model.profile.request.UserEditRequest
import co.selmeno.profile.data.model.profile.response.ProfileEditResponse
import co.selmeno.profile.data.model.transaction.response.TransactionResponse
import co.selmeno.tools.model.Client

import app.core.result2.ApiResult
import app.network.token.TokenService
import app.profile.network.ProfileApi
import app.profile.repository.ProfileRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * packageName and client are read only when building a bill request.
 */
class ProfileRepositoryImp(
    private val packageName: String,
    private val client: Client,
    private val profileService: ProfileApi,
    private val refreshTokenService: TokenService,

    ) : ProfileRepository {

    override fun logout(): Flow<ApiResult<LogOutResponse>> {
        return flow {
            emit(profileService.logout())
        }
    }


    override fun getFavouriteList(): Flow<ApiResult<FavouriteResponse>> {
        return flow {
            emit(profileService.getFavourites())
        }
    }

    override fun submitBill(token: String, planId: String): Flow<ApiResult<BillResponse>> {
        return flow {
            // planId.toInt() throws NumberFormatException for a non-numeric id such as "gold".
            // Because it runs inside the flow builder, the exception surfaces when the flow is
            // collected rather than arriving as an ApiResult. The market name is lowercased, so
            // "MyMarket" is sent as "mymarket".
            val billRequest = BillRequest(
                package_name = packageName,
                purchase_token = token,
                product_id = planId.toInt(),
                market = client.market.lowercase(),
                marketVersion = client.marketVersion,
                os = client.os,
                osVersion = client.osVersion
            )

            emit(profileService.submitBill(billRequest))
        }
    }

    override fun userChangePassword(newPassword: String): Flow<ApiResult<ProfileEditResponse>> {
        return flow {

            val user = UserChangePasswordRequest(new = newPassword)

            emit(profileService.changePassword(user))
        }
    }

    override fun getTransaction(skip: Int, count: Int): Flow<ApiResult<TransactionResponse>> {
        return flow {
            emit(profileService.getTransactions(skip, count))
        }
    }

    override fun userEditName(newName: String): Flow<ApiResult<ProfileEditResponse>> {
        return flow {
            val user = UserEditRequest(name = newName)

            emit(profileService.editUser(user))
        }
    }

    override fun getContinueWatchList(): Flow<ApiResult<ContinueWatchResponse>> {
        return flow {
            emit(profileService.getContinueWatchList())
        }
    }

    override fun logoutProfile(): Flow<ApiResult<ChangeTokenResponse>> {
        return flow {
            // Passes null as the request's only argument, while logout calls a separate endpoint
            // and returns a different response type.
            emit(profileService.changeToken(ChangeTokenRequest(null)))
        }
    }


    override fun updateRefreshToken(token: String): Flow<ApiResult<RefreshToken>> {
        return flow {
            // Goes through TokenService instead of ProfileApi, and the suspend call finishes
            // before the single emit.
            val result = refreshTokenService.refreshTokenSuspend(token)

            emit(result)
        }
    }

    // The repository's names for the calls above.
    override fun getFavourites() = getFavouriteList()
    /**
     * Each alias builds a new cold flow, so collecting getBill twice submits the bill twice.
     */
    override fun getBill(token: String, planId: String) = submitBill(token, planId)
    override fun changePassword(newPassword: String) = userChangePassword(newPassword)
    override fun getTransactions(skip: Int, count: Int) = getTransaction(skip, count)
    override fun editProfile(newName: String) = userEditName(newName)
    override fun getContinueWatch() = getContinueWatchList()
    override fun changeToken() = logoutProfile()
    override fun refreshToken(token: String) = updateRefreshToken(token)
}
