package app.download.service

import app.download.ui.createRequest
import app.download.ui.decryptLink
import app.download.ui.toRequestParams
import co.selmeno.models.download.DownloadInformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EnqueueDownloadCallback(
    val service: DownloadService,
    private val folderName: String,
    private val downloadId: Int,
) : i.a.b.m<i.a.a.b> {

    override fun a(result: i.a.a.b?) {
        val download = result
        // A null result means there is no stored download, so nothing is enqueued.
        if (download != null) {
            val extra = download.P().b("data", "")
            // Missing data throws rather than enqueueing a request without its metadata.
            if (extra == "") throw DownloadException("extra is empty")
            val data = service.gson.fromJson(extra, DownloadInformation.Data::class.java)
            val linkToken = decryptLink(service.secret, folderName)
            val request = createRequest(
                linkToken,
                download.a0(),
                i.a.a.o.NORMAL,
                null
            )
            request.a(
                toRequestParams(
                    service.gson,
                    data.copy(
                        nid = downloadId,
                        contentToken = folderName,
                        key = data.key,
                        iv = data.iv
                    )
                )
            )
            val requestId = request.r
            // The record update runs in its own coroutine, alongside handing the request to the
            // downloader.
            CoroutineScope(service.scopes.scope).launch {
                UpdateDownloadCoroutine(service, data, requestId, folderName)()
            }
            service.downloads.W(
                downloadId,
                request,
                true,
                NewDownloadCallback(
                    this@EnqueueDownloadCallback
                )
            )
        }

    }
}
