/*
 * Reacts to the outcome of a download start. When space is enough, it opens the downloads screen
 * through the request's fragment. Otherwise it reads the failure carried in Begin and shows a
 * storage or database message. DownloadRequest creates it and passes it to startDownload.
 */
package app.product.actions

import app.download.exception.DatabaseInsertException
import app.download.exception.DownloadException
import app.view.utils.showErrorMessage
import app.view.utils.showMessage
import app.product.controller.navigateToDownload
import co.selmeno.filmgardi.R
import co.selmeno.models.download.Begin

/**
 * Handles the result of starting a download: opens the downloads screen
 * or shows the matching error message.
 *
 * @property request the [DownloadRequest] that started the download
 */
class DownloadErrorHandler(val request: DownloadRequest) : (Boolean, Begin?) -> Unit {
    /**
     * With hasEnoughSpace false and a null begin, nothing is shown.
     */
    override fun invoke(hasEnoughSpace: Boolean, begin: Begin?) {
        if (hasEnoughSpace) {
            request.fragment.navigateToDownload()
        } else if (begin != null) {
            val throwable = begin.throwable
            if (throwable is DownloadException) {
                request.fragment.apply {
                    showMessage(
                        getString(
                            R.string.error_message_storageHasNotSpace,
                            *(begin.data as ArrayList<*>).run {
                                arrayOf(
                                    " MB ${(this[1] as Number).toLong() / (1024 * 1024)}",
                                    "MB ${(this[0] as Number).toLong() / (1024 * 1024)}"
                                )
                            }
                        ),
                        R.color.orange
                    )
                }
            } else if (throwable is DatabaseInsertException) {
                // Any other throwable type leaves the screen unchanged.
                request.fragment.showErrorMessage(request.fragment.getString(R.string.error_message_canNotInsertInDatabase))
            }
        }
    }
}
