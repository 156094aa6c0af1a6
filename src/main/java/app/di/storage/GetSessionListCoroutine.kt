package app.di.storage

import app.core.coroutines.createFlowChannel
import app.core.coroutines.dispatchResponse
import app.domain.usecase.SessionManagementContinuation

suspend fun GetSessionListCoroutine(viewModel: SessionManagementViewModel, action: String) {
    // An empty string goes where the login call passes a jti, since listing targets no single
    // session. Every emission is dispatched under the same action.
    createFlowChannel(SessionManagementContinuation(viewModel.sessionManagementUseCase, action, "", null)).collect {
        viewModel.dispatchResponse(action, it)
    }
}
