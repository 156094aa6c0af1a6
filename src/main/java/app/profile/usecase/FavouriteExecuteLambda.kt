/*
 * Suspend function object that reaches the repository through the FavouriteUseCase it holds and
 * returns getFavourites' flow without collecting it.
 */
package app.profile.usecase

import app.core.result2.ApiResult
import co.selmeno.profile.data.model.favourite.FavouriteResponse
import kotlinx.coroutines.flow.Flow

class FavouriteExecuteLambda(private val useCase: FavouriteUseCase) : suspend () -> Flow<ApiResult<FavouriteResponse>> {
    override suspend operator fun invoke(): Flow<ApiResult<FavouriteResponse>> {
        return useCase.profileRepository.getFavourites()
    }
}
