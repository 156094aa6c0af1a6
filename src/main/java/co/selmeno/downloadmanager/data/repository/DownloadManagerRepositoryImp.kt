/*
 * Adapts the download DAO to the repository contract. Lookups are wrapped in cold flows that query
 * the DAO only when collected and then emit one value. Update, delete and insert call the DAO
 * directly on the caller's thread. Insert builds a new Download row from the download information,
 * storing key as encryptedKey and nid as a string.
 */
package co.selmeno.downloadmanager.data.repository

import app.download.dao.DownloadDao
import co.selmeno.database.entities.Download
import co.selmeno.downloadmanager.domain.repository.DownloadManagerRepository
import co.selmeno.models.download.DownloadInformation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class DownloadManagerRepositoryImp(
    private val downloadDao: DownloadDao
) : DownloadManagerRepository {

    /**
     * Each collection runs a fresh lookup and emits whatever the DAO returns, which may be null.
     */
    override fun getMovieByNidAndQuality(
        nid: String,
        quality: String
    ): Flow<Download?> = flow { emit(downloadDao.findDownload(nid, quality)) }

    override fun getAllDownload(): Flow<List<Download>> = flow { emit(downloadDao.getAllDownloads()) }

    override fun updateDownload(download: Download) = downloadDao.update(download)

    override fun deleteDownload(download: Download) = downloadDao.delete(download)

    override fun insertDownload(downloadInformation: DownloadInformation.Data): Long {
        with(downloadInformation) {
            return downloadDao.insert(
                Download(
                    requestId = requestId,
                    nid = nid.toString(),
                    quality = quality,
                    link = link,
                    contentToken = contentToken,
                    age = age,
                    encryptedKey = key,
                    iv = iv,
                    path = path
                )
            )
        }
    }

}
