/*
 * Callback contract for download UI events: loading toggles, download requests with an alias,
 * per-row status actions and clicks, cancellation and errors.
 */
package app.download.callbacks

import co.selmeno.models.download.DownloadInformation
import com.tonyodev.fetch2.Status

interface DownloadCallbacks {
    fun setLoading(showProgressBar: Boolean)

    fun onDownloadRequested(data: DownloadInformation.Data, alias: String)

    fun onItemAction(status: Status, position: Int)

    fun onItemClicked(pos : Int, data: DownloadInformation.Data)

    fun onCancel()

    fun onError(message: String)
}
