package app.domain.usecase

import co.selmeno.authentication.createFlowChannel
import co.selmeno.authentication.data.repository.AuthenticationRepository

class LoginPasswordUseCase(private val authenticationRepository: AuthenticationRepository) {

    /**
     * The phone argument fills the repository's first parameter, named code.
     */
    fun execute(phone: String, nationalCode: String) = createFlowChannel {
        authenticationRepository.loginWithPassword(phone, nationalCode)
    }
}
