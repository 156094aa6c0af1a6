/*
 * For each record the database emits for dataObj's nid and quality, sends an UPDATE. The record
 * keeps its id, nid, quality, token, path and age, and takes groupId, link and dataObj's key and
 * iv. Null emissions are skipped.
 */
package app.download.service

import app.download.model2.DownloadAction
import co.selmeno.models.download.DownloadInformation

suspend fun UpdateDownloadCoroutine(service: DownloadService, dataObj: DownloadInformation.Data, groupId: Int, link: String) {
    service.downloadUseCase(action = DownloadAction.GET_BY_NID_AND_QUALITY, dataObj.nid.toString(), dataObj.quality).collect {
        it?.let {
            val download = app.download.model.Download(
                it.downloadId,
                it.nid,
                groupId,
                it.quality,
                link,
                it.contentToken,
                dataObj.key,
                dataObj.iv,
                it.path,
                it.age
            )

            service.downloadUseCase(DownloadAction.UPDATE, download)
        }
    }
}
