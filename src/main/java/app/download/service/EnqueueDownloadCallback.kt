/*
 * Replaces an existing downloader request with a fresh one for the same file, carrying over the
 * item data stored in its extras. The new request's extras hold a copy of that data with the new
 * request id and folderName as link. An update coroutine is then launched for the item, and the
 * downloader's request is swapped, after which NewDownloadCallback retries it.
 */
package app.download.service

import app.download.exception.DownloadException
import app.download.ui.createRequest
import app.download.ui.decryptLink
import app.download.ui.toRequestParams
import co.selmeno.models.download.DownloadInformation
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2core.Func2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EnqueueDownloadCallback(
    val service: DownloadService,
    private val folderName: String,
    private val downloadId: Int,
) : Func2<Download> {

    override fun call(result: Download?) {
        val download = result
        // A null result does nothing, and empty "data" extras throw DownloadException before any
        // request is built.
        if (download != null) {
            val extra = download.extras.getString("data", "")
            if (extra == "") throw DownloadException("extra is empty")
            val data = service.gson.fromJson(extra, DownloadInformation.Data::class.java)
            val linkToken = decryptLink(service.secret, folderName)
            val request = createRequest(
                linkToken,
                download.file,
                Priority.NORMAL,
                null
            )
            request.extras = (
                toRequestParams(
                    service.gson,
                    data.copy(
                        requestId = request.id,
                        link = folderName,
                        key = data.key,
                        iv = data.iv
                    )
                )
            )
            val requestId = request.id
            // The coroutine receives the data as it was decoded, not the copy with the new request
            // id, so that id is passed separately.
            CoroutineScope(service.scopes.scope).launch {
                UpdateDownloadCoroutine(service, data, requestId, folderName)
            }
            service.fetch.updateRequest(
                downloadId,
                request,
                true,
                NewDownloadCallback(
                    this@EnqueueDownloadCallback
                ),
                null
            )
        }

    }
}
