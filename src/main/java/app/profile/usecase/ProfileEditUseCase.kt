package app.profile.usecase

import app.core.coroutines.createFlowChannel
import app.profile.repository.ProfileRepository

/**
 * Holds the repository; execute runs ProfileEditExecuteLambda, which makes the call.
 */
class ProfileEditUseCase(val profileRepository: ProfileRepository) {
    fun execute(value: String, action: String) = createFlowChannel(ProfileEditExecuteLambda(this, action, value))
}
