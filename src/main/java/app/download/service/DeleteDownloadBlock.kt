/*
 * Deletes the stored download record for one item's nid and quality, removing each non-null record
 * the query flow emits through the service.
 */
package app.download.service

import app.download.model2.DownloadAction
import co.selmeno.models.download.DownloadInformation
import kotlinx.coroutines.flow.collect

class DeleteDownloadBlock(
    private val service: DownloadService,
    private val data: DownloadInformation.Data
) {
    suspend operator fun invoke() {
        // The nid is passed as text alongside the quality.
        service.dao.query(
            DownloadAction.GET_BY_NID_AND_QUALITY,
            arrayOf(data.nid.toString(), data.quality)
        ).collect { download ->
            if (download != null) service.removeRecord(download)
        }
    }
}
