/*
 * Declares the storage operations for downloads: the two lookups return flows, while update,
 * delete and insert run synchronously and return directly.
 */
package co.selmeno.downloadmanager.domain.repository

import app.download.model.Download
import co.selmeno.models.download.DownloadInformation
import kotlinx.coroutines.flow.Flow

interface DownloadManagerRepository {

    fun getMovieByNidAndQuality(nid: String, quality: String): Flow<Download?>

    fun getAllDownload(): Flow<List<Download>>

    fun updateDownload(download: Download)

    fun deleteDownload(download: Download)

    fun insertDownload(downloadInformation: DownloadInformation.Data): Long
}
