package app.profile.usecase

import app.profile.repository.ProfileRepository

/**
 * This only holds the repository; BillExecuteLambda reads it to make the call.
 */
class BillUseCase(val profileRepository: ProfileRepository)
