/*
 * Wraps the repository's changePassword call in createFlowChannel, sending only the new password
 * with no phone or code.
 */
package app.domain.usecase

import co.selmeno.authentication.createFlowChannel
import co.selmeno.authentication.data.repository.AuthenticationRepository

class SetPasswordUseCase(private val authenticationRepository: AuthenticationRepository) {

    fun execute(password: String) = createFlowChannel {
        authenticationRepository.changePassword(password)
    }
}
