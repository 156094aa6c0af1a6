package co.selmeno.downloadmanager.domain.usecase

import co.selmeno.database.entities.Download
import co.selmeno.downloadmanager.domain.repository.DownloadManagerRepository
import app.download.model2.DownloadAction
import co.selmeno.models.download.DownloadInformation

class DownloadUseCase(
    private val downloadManagerRepository: DownloadManagerRepository
) {
    /**
     * GET_BY_NID_AND_QUALITY expects nid then quality; every other action reads one item. Too few items throws an
     * index error, and a wrong type fails the cast. R is unchecked, so a mismatch only fails where
     * the caller uses the result.
     */
    fun <T, R> execute(operation: DownloadAction, vararg properties: T): R {
        return when (operation) {
            DownloadAction.UPDATE -> {
                downloadManagerRepository.updateDownload(properties[0] as Download) as R
            }
            DownloadAction.DELETE -> {
                downloadManagerRepository.deleteDownload(properties[0] as Download) as R
            }
            DownloadAction.GET_BY_NID_AND_QUALITY -> {
                downloadManagerRepository.getMovieByNidAndQuality(
                    nid = properties[0] as String,
                    quality = properties[1] as String
                ) as R
            }
            DownloadAction.ADD -> {
                downloadManagerRepository.insertDownload(properties[0] as DownloadInformation.Data) as R
            }
            DownloadAction.GET_ALL_DOWNLOAD -> {
                downloadManagerRepository.getAllDownload() as R
            }
        }
    }
}
