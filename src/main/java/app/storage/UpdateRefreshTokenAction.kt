package app.storage

import app.core.coroutines.createFlowChannel
import app.core.coroutines.dispatchResponse
import app.webview.domain.usecase.WebViewExecution
import kotlinx.coroutines.flow.collect

/**
 * Refreshes the token and dispatches every result to the view model for the given action.
 */
class UpdateRefreshTokenAction(private val viewModel: WebViewViewModel) : suspend (String, String) -> Unit {
    /**
     * Suspends until the result flow completes.
     */
    override suspend fun invoke(action: String, token: String) {
        val webViewExecution = WebViewExecution(viewModel.webViewUseCase, token)
        val flow = createFlowChannel(webViewExecution)
        // Every emitted item is forwarded under the same action, so the view model routes each one
        // by action type.
        flow.collect {
            viewModel.dispatchResponse(action, it)
        }
    }
}
