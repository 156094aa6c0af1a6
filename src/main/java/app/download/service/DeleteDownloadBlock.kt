package app.download.service

import app.download.model.Download
import app.download.model2.DownloadAction
import co.selmeno.models.download.DownloadInformation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

class DeleteDownloadBlock(
    private val service: DownloadService,
    private val data: DownloadInformation.Data
) {
    /**
     * Every emission is handled, and a null result means there is no record, so nothing is
     * removed.
     */
    suspend operator fun invoke() {
        service.downloadUseCase.execute<String, Flow<Download?>>(
            DownloadAction.GET_BY_NID_AND_QUALITY,
            data.nid.toString(), data.quality
        ).collect { download ->
            if (download != null) service.removeRecord(download)
        }
    }
}
