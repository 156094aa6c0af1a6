/*
 * Retries the download produced by a request update, reaching the downloader through the owning
 * EnqueueDownloadCallback's service.
 */
package app.download.service

import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2core.Func

class NewDownloadCallback(
    private val owner: EnqueueDownloadCallback
) : Func<Download> {

    override fun call(newDownload: Download) {
        owner.service.fetch.retry(newDownload.getId())
    }

}
