/*
 * Forwards code, phone, recaptcha token and referral to the repository's signIn in that order,
 * wrapped in createFlowChannel.
 */
package app.domain.usecase

import co.selmeno.authentication.createFlowChannel
import co.selmeno.authentication.data.repository.AuthenticationRepository

class SignInUseCase(private val authenticationRepository: AuthenticationRepository) {

    fun execute(
        code: String,
        phone: String,
        recaptchaToken: String,
        referral: String
    ) = createFlowChannel {

        authenticationRepository.signIn(code, phone, recaptchaToken, referral)
    }
}
