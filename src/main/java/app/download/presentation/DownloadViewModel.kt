/*
 * Keeps the state of a download retry in a state flow and starts the retry request on the IO
 * dispatcher. A caller first records the request id, nid and quality with the three-argument
 * updateState, then calls retryActionJob. The base-class hooks for messages, loading and responses
 * all write into the same state. In handleResponse, only the Baloot link whose type equals the
 * stored quality is taken. If none match, the state stays unchanged, and if several match, the
 * last one wins. RetryStateHandler reads this state and clears it again.
 */
package app.download.presentation

import app.base.ui.BaseViewModel
import app.core.coroutines.launchActionJob
import app.dispatch.CoroutineDispatchers
import app.download.domain.usecase.DownloadUseCase
import app.loading.state.ViewStatus
import app.search.filter.setStateValue
import co.selmeno.download.presentation.state.RetryViewState
import co.selmeno.models.baloot.Baloot
import co.selmeno.tools.model.Client
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow

class DownloadViewModel (
    val gson: Gson,
    val client: Client,
    val dispatcher: CoroutineDispatchers,
    val downloadUseCase: DownloadUseCase
) : BaseViewModel() {

    private var retryViewState = RetryViewState()
    lateinit var retryState: MutableStateFlow<RetryViewState>

    /**
     * This runs at construction, so retryState is set before any updateState default reads
     * retryState.value.
     */
    init {
        retryState = MutableStateFlow(retryViewState)
    }


    // update retry state
    internal fun updateState(
        isLoading: Boolean = retryState.value.isLoading,
        viewStatus: ViewStatus = retryState.value.viewStatus,
        requestId: Int = retryState.value.requestId,
        nid: String? = retryState.value.nid,
        quality: String? = retryState.value.quality,
        link: String? = retryState.value.link,
        message: String? = retryState.value.message
    ) {
        // Each parameter defaults to the current value, so a caller changes only the fields it
        // names. For example, updateState(message = null) keeps the link, quality and request id
        // and clears only the message.
        retryState.setStateValue(retryState.value.copy(
            isLoading = isLoading,
            viewStatus = viewStatus,
            requestId = requestId,
            nid = nid,
            quality = quality,
            link = link,
            message = message
        ))
    }

    /** The download a retry is for: its request id, nid and quality. */
    internal fun updateState(requestId: Int, nid: String?, quality: String?) =
        updateState(isLoading = retryState.value.isLoading, requestId = requestId, nid = nid, quality = quality)

    // ask the server again for the download's link
    fun retryActionJob(contentToken: String) =
        launchActionJob("retry", dispatcher.io) { action -> retryCoroutine(this@DownloadViewModel, contentToken, action) }

    // retry error message value
    override fun onMessage(actionType: String, message: String, viewStatus: ViewStatus) {

        // The loading flag and link stay as they are. RetryStateHandler shows this message on
        // ERROR and then clears it.
        updateState(viewStatus = viewStatus, message = message)
    }

    // retry is loading value
    override fun setLoading(actionType: String, isLoading: Boolean, viewStatus: ViewStatus) {

        // Only the loading flag and the status change here. The quality recorded before the retry
        // is therefore still present when handleResponse compares link types.
        updateState(isLoading = isLoading, viewStatus = viewStatus)
    }

    // set refreshed download link
    override fun <T> handleResponse(response: T, viewStatus: ViewStatus) {

        // get baloot response
        (response as? Baloot)?.let {

            // get download link
            for (link in it.downloadLinks) {

                // was the same quality
                if (link.type == retryState.value.quality)

                    // update download state
                    updateState(
                        viewStatus = viewStatus,
                        quality = retryState.value.quality,
                        link = link.address
                    )
            }
        }
    }
}
