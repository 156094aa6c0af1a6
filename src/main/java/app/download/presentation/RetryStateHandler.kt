/*
 * Reacts to each retry state it receives. On ERROR it shows the message and then clears it. On
 * SUCCESS it enqueues the refreshed link under the stored request id and then resets the request
 * id to -1 and the nid, quality and link to null. After clearing, later states carry no message or
 * link, so the let blocks are skipped and nothing is shown or enqueued twice.
 */
package app.download.presentation

import app.core.utils.showMessage
import app.downloader.exception.DownloadManagerException
import app.loading.state.ViewStatus
import co.selmeno.download.presentation.DownloadFragment
import co.selmeno.download.presentation.state.RetryViewState
import co.selmeno.filmgardi.R

class RetryStateHandler(
    private val fragment: DownloadFragment
) : Function1<RetryViewState, Unit> {

    override fun invoke(state: RetryViewState) {
        // Any other status, such as a loading state, does nothing here.
        when (state.viewStatus) {

            ViewStatus.ERROR -> {
                state.message?.let {

                    // show error message
                    showMessage(fragment, it)

                    // clear
                    fragment.viewModel.updateState(message = null)
                }
            }

            ViewStatus.SUCCESS -> {
                state.link?.let {

                    // If enqueueing throws DownloadManagerException, the retry fields are not
                    // reset and only the fixed error string is shown.
                    try {

                        // enqueue download
                        fragment.downloadManagerController.enqueueDownload(it, state.requestId)

                        // clear
                        fragment.viewModel.updateState(
                            requestId = -1,
                            nid = null,
                            quality = null,
                            link = null
                        )

                    } catch (e: DownloadManagerException) {

                        // show error
                        showMessage(fragment, fragment.getString(R.string.error_message_canNotRetryThisMovie))
                    }
                }
            }

            else -> {}
        }
    }
}
