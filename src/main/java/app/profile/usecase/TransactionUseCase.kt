/*
 * Only holds the repository that TransactionExecuteLambda reads through its useCase field.
 */
package app.profile.usecase

import app.profile.repository.ProfileRepository

class TransactionUseCase(val profileRepository: ProfileRepository)
