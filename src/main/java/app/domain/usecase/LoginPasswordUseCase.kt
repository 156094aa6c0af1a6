/*
 * Offers two ways to run the same password login. execute wraps the repository call in
 * createFlowChannel. loginPasswordFlow hands back the call as a block that has not yet run.
 */
package app.domain.usecase

import co.selmeno.authentication.createFlowChannel
import co.selmeno.authentication.data.model.loginpassword.response.LoginPasswordResponse
import co.selmeno.authentication.data.repository.AuthenticationRepository
import co.selmeno.networking.response.FgResponse
import kotlinx.coroutines.flow.Flow

class LoginPasswordUseCase(private val authenticationRepository: AuthenticationRepository) {

    /**
     * Arguments go to loginWithPassword by position, so phone fills its code parameter and
     * nationalCode fills nationalCode.
     */
    fun execute(phone: String, nationalCode: String) = createFlowChannel {
        authenticationRepository.loginWithPassword(phone, nationalCode)
    }

    /**
     * The same request as a block, for a caller that runs it through createFlowChannel itself.
     */
    fun loginPasswordFlow(phone: String, password: String): suspend () -> Flow<FgResponse<LoginPasswordResponse>> =
        { authenticationRepository.loginWithPassword(phone, password) }
}
