package app.download.service

import app.download.model.Download
import app.download.model2.DownloadAction
import kotlinx.coroutines.flow.Flow

/**
 * Calls result once per emission: true when a stored download matches nid and quality.
 */
suspend fun MovieExistsCoroutine(service: SynchronizeService, nid: String, quality: String, result: ((Boolean) -> Unit)) {
    service.downloadUseCase.execute<String, Flow<Download?>>(
        DownloadAction.GET_BY_NID_AND_QUALITY,
        nid,
        quality,
    ).collect {
        if (it != null)
            result(true)
        else result(false)
    }
}
