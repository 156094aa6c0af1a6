/*
 * Removes one download, found by downloadId in the downloader, along with its stored record and
 * files. The data kept in the download's extras decides the path. For an external location, the
 * record and downloader entry go first and the shared storage folder is tidied. For internal
 * storage, the matching movie file is deleted, and the rest is cleared only if that succeeds.
 */
package app.download.service

import app.download.ui.getMovieFile
import app.download.ui.getStorageRootDir
import app.download.ui.isExternalPath
import app.download.ui.parseDownloadData
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2core.Func2
import java.io.File

class RemoveDownloadBlock(
    private val service: DownloadService,
    private val downloadId: Int
) {
    suspend operator fun invoke() {
        service.fetch.getDownload(downloadId, RemoveDownloadCallback())
    }

    inner class RemoveDownloadCallback : Func2<Download> {
        override fun call(result: Download?) {
            // A missing download or extras that do not parse end the call with nothing removed.
            val download = result ?: return
            val data = parseDownloadData(
                service.gson,
                download
                    .extras
                    .getString("data", "")
            ) ?: return
            if (isExternalPath(service.context, data.path)) {
                service.removeRecord(data)
                service.downloads.remove(download.getId()) // delete from downloader
                val downloadDir =
                    File(getStorageRootDir().plus("/filmgardi"))
                // An empty folder is deleted; otherwise only the subtitle entries of this nid are
                // dropped from the downloader. A null listing does nothing.
                if (downloadDir.exists()) {
                    val files = downloadDir.listFiles()
                    if (files != null)
                        if (files.isEmpty()) {
                            downloadDir.deleteRecursively()
                        } else service.fetch.getDownloads(
                            DeleteSubtitleCallback(
                                downloadDir, service, data.nid
                            )
                        )
                }
            } else {
                getMovieFile(service.context, data.nid).listFiles()?.let { files ->
                    // delete the movie file of this download
                    for (i in files.indices) {
                        // Files match by exact path against the downloader's file, and a failed
                        // delete keeps both the record and the entry.
                        if (files[i].path == download.file) {
                            if (files[i].delete()) {
                                service.removeRecord(data)
                                service.downloads.remove(download.getId())
                            }
                        }
                    }
                    val movieDir = getMovieFile(service.context, data.nid)
                    // The folder is listed again so the emptiness check sees the state after the
                    // deletion above.
                    val files1 = movieDir.listFiles()
                    if (files1 != null)
                        if (files1.isEmpty()) {
                            movieDir.deleteRecursively()
                        } else {
                            var isVideoExists = false
                            for (file in files1) {
                                if (file.path.contains(".mp4"))
                                    isVideoExists = true
                            }
                            // With no remaining ".mp4" name, DeleteFileCallback drops every
                            // downloader entry grouped under this nid and, if any is found,
                            // deletes the folder.
                            if (!isVideoExists)
                                service.fetch.getDownloads(
                                    DeleteFileCallback(
                                        movieDir,
                                        service,
                                        data.nid
                                    )
                                )
                        }
                }
            }
        }
    }

}
