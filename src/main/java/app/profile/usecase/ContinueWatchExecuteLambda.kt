/*
 * Suspend function object that reaches the repository through the ContinueWatchUseCase it holds
 * and returns getContinueWatch's flow without collecting it.
 */
package app.profile.usecase

import app.core.result2.ApiResult
import co.selmeno.profile.data.model.continuewatch.ContinueWatchResponse
import kotlinx.coroutines.flow.Flow

class ContinueWatchExecuteLambda(private val useCase: ContinueWatchUseCase) : suspend () -> Flow<ApiResult<ContinueWatchResponse>> {
    override suspend operator fun invoke(): Flow<ApiResult<ContinueWatchResponse>> {
        return useCase.profileRepository.getContinueWatch()
    }
}
