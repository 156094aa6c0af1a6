package app.profile.usecase

import app.profile.repository.ProfileRepository

/**
 * This only holds the repository; ProfileEditExecuteLambda reads it to make the call.
 */
class ProfileEditUseCase(val profileRepository: ProfileRepository)
