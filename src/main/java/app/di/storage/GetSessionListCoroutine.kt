/*
 * Runs the session use case for an action with an empty argument, forwarding each emitted value to
 * dispatchResponse.
 */
package app.di.storage

import app.core.coroutines.createFlowChannel
import app.core.coroutines.dispatchResponse

suspend fun GetSessionListCoroutine(viewModel: SessionManagementViewModel, action: String) {
    createFlowChannel { viewModel.sessionManagementUseCase.execute<Any>(action, "") }.collect {
        viewModel.dispatchResponse(action, it)
    }
}
