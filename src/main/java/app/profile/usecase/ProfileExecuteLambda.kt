package app.profile.usecase

import app.core.result2.ApiResult
import kotlinx.coroutines.flow.Flow

class ProfileExecuteLambda(private val useCase: ProfileUseCase, private val action: String) {
    // Both branches yield different response types, so the caller picks the result type
    @Suppress("UNCHECKED_CAST")
    operator fun <T> invoke(): Flow<ApiResult<T>> {
        // Only exactly "ACTION_LOGOUT" logs out; any other action, even an empty one, calls
        // changeToken.
        return (if (action == "ACTION_LOGOUT")
            useCase.profileRepository.logout()
        else useCase.profileRepository.changeToken()) as Flow<ApiResult<T>>
    }
}
