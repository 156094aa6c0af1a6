package app.profile.usecase

import app.core.coroutines.createFlowChannel
import app.profile.repository.ProfileRepository

/**
 * Holds the repository; execute runs BillExecuteLambda, which makes the call.
 */
class BillUseCase(val profileRepository: ProfileRepository) {
    fun execute(token: String, planId: String) = createFlowChannel(BillExecuteLambda(this, token, planId))
}
