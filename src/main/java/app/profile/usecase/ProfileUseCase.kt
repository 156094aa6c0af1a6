package app.profile.usecase

import app.core.coroutines.createFlowChannel
import app.core.result2.ApiResult
import app.profile.repository.ProfileRepository
import kotlinx.coroutines.flow.Flow

/**
 * Holds the repository; execute runs ProfileExecuteLambda, which makes either call.
 */
class ProfileUseCase(val profileRepository: ProfileRepository) {
    fun execute(action: String): Flow<ApiResult<Any>> = createFlowChannel { ProfileExecuteLambda(this, action).invoke<Any>() }
}
