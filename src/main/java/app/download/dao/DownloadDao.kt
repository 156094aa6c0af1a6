/*
 * Data access for Download rows; findDownload returns null when no row matches both nid and
 * quality.
 */
package app.download.dao

import app.download.model.Download

interface DownloadDao {
    fun findDownload(nid: String, quality: String): Download?
    fun delete(download: Any)
    fun insert(download: Any): Long
    suspend fun getAllDownloads(): List<Download>
    fun update(download: Any)
}
