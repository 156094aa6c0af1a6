/*
 * Hides the version check behind a Flow of ApiResult, which WelcomeRepositoryImp implements.
 */
package app.welcome.repository

import co.selmeno.welcome.data.model.SplashResponse
import app.core.result2.ApiResult
import kotlinx.coroutines.flow.Flow

interface SplashRepository {

    fun versionControl(): Flow<ApiResult<SplashResponse>>
}
