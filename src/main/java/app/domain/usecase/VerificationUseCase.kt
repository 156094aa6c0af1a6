/*
 * Wraps the repository's verify call in createFlowChannel, passing the phone and the Int code as
 * they are.
 */
package app.domain.usecase

import co.selmeno.authentication.createFlowChannel
import co.selmeno.authentication.data.repository.AuthenticationRepository

class VerificationUseCase(private val authenticationRepository: AuthenticationRepository) {

    fun execute(phone: String, code: Int) =
        createFlowChannel {

            authenticationRepository.verify(phone, code)
        }
}
