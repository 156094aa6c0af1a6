package app.profile.usecase

import app.profile.repository.ProfileRepository

/**
 * This only holds the repository; ProfileExecuteLambda reads it to make either call.
 */
class ProfileUseCase(val profileRepository: ProfileRepository)
