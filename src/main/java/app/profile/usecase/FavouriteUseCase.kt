/*
 * Only holds the repository that FavouriteExecuteLambda reads through its useCase field.
 */
package app.profile.usecase

import app.profile.repository.ProfileRepository

class FavouriteUseCase(val profileRepository: ProfileRepository)
