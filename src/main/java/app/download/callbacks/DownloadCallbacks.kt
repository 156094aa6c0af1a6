package app.download.callbacks

import co.selmeno.models.download.DownloadInformation
import i.a.a.s

/**
 * Events the download screen reports, each carrying the data it needs.
 */
interface DownloadCallbacks {
    fun setLoading(showProgressBar: Boolean)

    fun onDownloadRequested(data: DownloadInformation.Data, alias: String)

    fun onItemAction(status: s, position: Int)

    fun onItemClicked(pos : Int, data: DownloadInformation.Data)

    fun onCancel()

    fun onError(message: String)
}
