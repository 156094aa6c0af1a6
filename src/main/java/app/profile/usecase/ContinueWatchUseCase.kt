/*
 * Only holds the repository that ContinueWatchExecuteLambda reads through its useCase field.
 */
package app.profile.usecase

import app.profile.repository.ProfileRepository

class ContinueWatchUseCase(val profileRepository: ProfileRepository)
