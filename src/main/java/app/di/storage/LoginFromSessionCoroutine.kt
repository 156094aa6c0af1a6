package app.di.storage

import app.core.coroutines.createFlowChannel
import app.core.coroutines.dispatchResponse
import app.domain.usecase.SessionManagementContinuation

suspend fun LoginFromSessionCoroutine(
    viewModel: SessionManagementViewModel,
    jti: String,
    action: String
) {
    // Same continuation as the list call, but carrying the chosen session's jti. Each emission is
    // dispatched under the caller's action.
    createFlowChannel(
        SessionManagementContinuation(
            viewModel.sessionManagementUseCase,
            action,
            jti,
            null
        )
    )
        .collect {
            viewModel.dispatchResponse(action, it)
        }
}
