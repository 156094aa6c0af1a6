/*
 * Runs the sign-in use case with credentials and device identifiers fixed at construction, and
 * passes each emitted response to dispatchResponse under the caller's action name.
 */
package app.authentication.signin

import app.core.coroutines.dispatchResponse

internal class SignInRequestCoroutine(
    private val viewModel: SignInViewModel,
    private val username: String,
    private val password: String,
    private val deviceId: String,
    private val deviceToken: String
) {
    /**
     * Suspends until the use-case flow completes, because collect returns only then.
     */
    suspend operator fun invoke(action: String) {
        viewModel.signInUseCase.execute(
            username,
            password,
            deviceId,
            deviceToken
        ).collect { response ->
            dispatchResponse(viewModel = viewModel, actionType = action, response = response)
        }
    }
}
