/*
 * The use cases call into this contract, and each method returns a Flow of ApiResult rather than
 * suspending. The use cases pass those flows on through createFlowChannel, either directly or
 * through their ExecuteLambda classes. The second group of methods is declared alongside the
 * first, so an implementation has to supply both groups.
 */
package app.profile.repository

import app.core.result2.ApiResult
import co.selmeno.models.changeToken.response.ChangeTokenResponse
import co.selmeno.networking.response.RefreshToken
import co.selmeno.profile.data.model.bill.response.BillResponse
import co.selmeno.profile.data.model.continuewatch.ContinueWatchResponse
import co.selmeno.profile.data.model.favourite.FavouriteResponse
import co.selmeno.profile.data.model.logout.LogOutResponse
import co.selmeno.profile.data.model.profile.response.ProfileEditResponse
import co.selmeno.profile.data.model.transaction.response.TransactionResponse
import kotlinx.coroutines.flow.Flow

interface ProfileRepository {
    fun changeToken(): Flow<ApiResult<ChangeTokenResponse>>
    fun refreshToken(token: String): Flow<ApiResult<RefreshToken>>
    fun getTransactions(page: Int, limit: Int): Flow<ApiResult<TransactionResponse>>
    fun getContinueWatch(): Flow<ApiResult<ContinueWatchResponse>>
    /**
     * ProfileExecuteLambda calls logout when its action is exactly "ACTION_LOGOUT" and changeToken
     * otherwise, then casts either flow to the result type the caller picks.
     */
    fun logout(): Flow<ApiResult<LogOutResponse>>
    fun getFavourites(): Flow<ApiResult<FavouriteResponse>>
    /**
     * Through BillUseCase.execute(token, planId), billId receives the token and billType receives
     * the planId.
     */
    fun getBill(billId: String, billType: String): Flow<ApiResult<BillResponse>>
    fun editProfile(name: String): Flow<ApiResult<ProfileEditResponse>>
    fun changePassword(currentPassword: String): Flow<ApiResult<ProfileEditResponse>>

    // The implementation's names for the same calls.
    fun getFavouriteList(): Flow<ApiResult<FavouriteResponse>>
    fun submitBill(token: String, planId: String): Flow<ApiResult<BillResponse>>
    fun userChangePassword(newPassword: String): Flow<ApiResult<ProfileEditResponse>>
    fun getTransaction(skip: Int, count: Int): Flow<ApiResult<TransactionResponse>>
    fun userEditName(newName: String): Flow<ApiResult<ProfileEditResponse>>
    fun getContinueWatchList(): Flow<ApiResult<ContinueWatchResponse>>
    fun logoutProfile(): Flow<ApiResult<ChangeTokenResponse>>
    fun updateRefreshToken(token: String): Flow<ApiResult<RefreshToken>>
}
