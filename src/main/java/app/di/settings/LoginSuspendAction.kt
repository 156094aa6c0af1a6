/*
 * Runs one login request for a fixed phone and password. The use case's login flow goes through
 * createFlowChannel, and each emitted response is handed to the view model's dispatchResponse
 * together with the action type.
 */
package app.di.settings

import app.core.coroutines.createFlowChannel
import app.core.coroutines.dispatchResponse

internal class LoginSuspendAction(
    private val viewModel: LoginPasswordViewModel,
    private val phone: String,
    private val password: String
) {
    internal suspend operator fun invoke(actionType: String) {
        viewModel.loginPasswordUseCase.run {
            createFlowChannel(
                loginPasswordFlow(phone = phone, password = password)
            ).collect { loginPasswordResponse ->
                viewModel.dispatchResponse(
                    actionType, loginPasswordResponse
                )
            }
        }
    }
}
