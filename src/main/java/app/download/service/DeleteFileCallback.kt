package app.download.service

import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2core.Func
import java.io.File

/**
 * Removes the downloads of the given nid from the downloader
 * and deletes the movie folder.
 * */
class DeleteFileCallback(
    private val file: File,
    private val service: DownloadService,
    private val nid: Int
) : Func<List<Download>> {

    override fun call(downloads: List<Download>) {
        downloads.forEach { download ->
            if (download.group == nid) {
                service.downloads.remove(download.getId())
                // The folder is deleted only if at least one download matches nid. Later matches
                // find it already gone.
                file.deleteRecursively()
            }
        }
    }

}
