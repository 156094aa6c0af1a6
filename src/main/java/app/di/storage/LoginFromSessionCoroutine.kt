/*
 * Runs the session use case with the given jti as its argument and hands each emitted value,
 * tagged with the action, to dispatchResponse.
 */
package app.di.storage

import app.core.coroutines.createFlowChannel
import app.core.coroutines.dispatchResponse

suspend fun LoginFromSessionCoroutine(
    viewModel: SessionManagementViewModel,
    jti: String,
    action: String
) {
    createFlowChannel {
        viewModel.sessionManagementUseCase.execute<Any>(
            action,
            jti
        )
    }
        .collect {
            viewModel.dispatchResponse(action, it)
        }
}
