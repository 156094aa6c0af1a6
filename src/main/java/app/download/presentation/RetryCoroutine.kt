/*
 * Runs one retry by requesting the download again with the client serialized to JSON by Gson. Each
 * emitted result goes to dispatchResponse under the given action type.
 */
package app.download.presentation

import app.core.coroutines.createFlowChannel
import app.core.coroutines.dispatchResponse
import kotlinx.coroutines.flow.collect

suspend fun retryCoroutine(
    viewModel: DownloadViewModel,
    contentToken: String,
    actionType: String
) {
    viewModel.apply {

        // pull from server
        createFlowChannel { downloadUseCase.downloadRepository.download(contentToken, gson.toJson(client)) }.collect {

            // dispatch response
            dispatchResponse(viewModel, actionType, it)
        }
    }
}
