/*
 * Wraps the repository's refreshToken flow for the given token in createFlowChannel directly,
 * using a lambda literal in place of a separate ExecuteLambda class.
 */
package app.profile.usecase

import app.core.coroutines.createFlowChannel
import app.core.result2.ApiResult
import app.profile.repository.ProfileRepository
import co.selmeno.networking.response.RefreshToken
import kotlinx.coroutines.flow.Flow

class RefreshTokenUseCase(val profileRepository: ProfileRepository) {
    fun execute(token: String): Flow<ApiResult<RefreshToken>> = createFlowChannel {
        profileRepository.refreshToken(token)
    }
}
