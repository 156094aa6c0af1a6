/*
 * Removes one download record through the use case's DELETE action, on the caller's thread;
 * DownloadService launches it on the io dispatcher.
 */
package app.download.service

import app.download.model.Download
import app.download.model2.DownloadAction

class DeleteDownloadCoroutine(private val service: DownloadService, private val download: Download) {

    fun run() {
        service.downloadUseCase.execute<Download, Unit>(
            DownloadAction.DELETE,
            download
        )
    }
}
