package app.welcome.repository

import app.core.result2.ApiResult
import co.selmeno.welcome.data.model.SplashResponse
import kotlinx.coroutines.flow.Flow

interface SplashRepository {
    /**
     * Emits the splash response wrapped in ApiResult for SplashUseCase.
     */
    fun fetchSplash(): Flow<ApiResult<SplashResponse>>
}
