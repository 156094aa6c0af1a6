/*
 * Wraps the repository's forget-password call in createFlowChannel, passing phone and national
 * code through unchanged; the class keeps no state.
 */
package app.domain.usecase

import co.selmeno.authentication.createFlowChannel
import co.selmeno.authentication.data.repository.AuthenticationRepository

class ForgetPasswordUseCase(private val authenticationRepository: AuthenticationRepository) {

    fun execute(phone: String, nationalCode: String) = createFlowChannel {
        authenticationRepository.forgetPassword(phone, nationalCode)
    }
}
