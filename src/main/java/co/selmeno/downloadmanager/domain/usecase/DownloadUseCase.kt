package co.selmeno.downloadmanager.domain.usecase

import co.selmeno.database.entities.Download
import co.selmeno.downloadmanager.domain.repository.DownloadManagerRepository
import app.download.model2.DownloadAction
import co.selmeno.models.download.DownloadInformation
import kotlinx.coroutines.flow.Flow

open class DownloadUseCase(
    private val downloadManagerRepository: DownloadManagerRepository
) {
    /**
     * FIND expects nid then quality; every other action reads one item. Too few items throws an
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
            DownloadAction.FIND -> {
                downloadManagerRepository.getMovieByNidAndQuality(
                    nid = properties[0] as String,
                    quality = properties[1] as String
                ) as R
            }
            DownloadAction.INSERT -> {
                downloadManagerRepository.insertDownload(properties[0] as DownloadInformation.Data) as R
            }
            DownloadAction.GET_ALL -> {
                downloadManagerRepository.getAllDownload() as R
            }
            else -> throw IllegalArgumentException("no download action $operation")
        }
    }

    /** The operator form of execute for the lookup by nid and quality. */
    operator fun invoke(action: DownloadAction, vararg properties: String): Flow<Download?> = execute(action, *properties)

    /** The operator form of execute for the other actions; their results are not read. */
    operator fun invoke(action: DownloadAction, vararg properties: Any): Any? = execute(action, *properties)

    /** The lookup under the name the delete and existence checks call it by. */
    fun query(action: DownloadAction, properties: Array<String>): Flow<Download?> = execute(action, *properties)
}
