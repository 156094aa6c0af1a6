/*
 * Looks up the database record for a nid and quality and calls result with whether each emitted
 * value is non-null.
 */
package app.download.service

import app.download.model2.DownloadAction

suspend fun MovieExistsCoroutine(service: SynchronizeService, nid: String, quality: String, result: ((Boolean) -> Unit)) {
    service.downloadUseCase(
        action = DownloadAction.GET_BY_NID_AND_QUALITY,
        nid,
        quality,
    ).collect {
        if (it != null)
            result(true)
        else result(false)
    }
}
