/*
 * Tells the callback whether a downloaded movie of a given nid and quality is present, once per
 * value the stored-record query emits. A null record reports false, and a record on an external
 * path reports true without a file check. Otherwise the expected file is checked, and if it is
 * missing, its downloader entry and record are removed before false is reported.
 */
package app.download.service

import app.download.model.Download
import app.download.model2.DownloadAction
import app.download.ui.getDownloadFile
import app.download.ui.isExternalPath
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class MovieExistCheck(
    private val service: DownloadService,
    private val nid: String,
    private val quality: String,
    private val callback: (movieExists: Boolean) -> Unit
) {
    suspend fun invoke() {
        service.dao.query(
            DownloadAction.GET_BY_NID_AND_QUALITY,
            arrayOf(nid, quality)
        ).collect(MovieExistCollector())

    }

    private inner class MovieExistCollector : FlowCollector<Download?> {
        override suspend fun emit(value: Download?) {
            if (value == null) {
                // Each result is delivered inside withContext(service.scopes.io), so the callback
                // runs on that context.
                withContext(service.scopes.io) {
                    callback(false)
                }
                return
            }

            isExternalPath(service.context, value.path).let { isExternal ->
                if (isExternal) {
                    withContext(service.scopes.io) {
                        callback(true)
                    }
                } else {
                    val file = getDownloadFile(service.context, nid, quality)
                    if (!file.exists()) {
                        service.downloads.remove(value.requestId)
                        service.removeRecord(value)
                        withContext(service.scopes.io) {
                            callback(false)
                        }
                    } else withContext(service.scopes.io) {
                        callback(true)
                    }
                }
            }
        }

    }
}
