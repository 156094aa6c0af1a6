package app.download.service

import java.io.File

/**
 * Removes the downloads of the given nid from the downloader
 * and deletes the movie folder.
 * */
class DeleteFileCallback(
    private val file: File,
    private val service: DownloadService,
    private val nid: Int
) : i.a.b.n<List<i.a.a.b>> {

    override fun a(downloads: List<i.a.a.b>) {
        downloads.forEach { download ->
            if (download.T() == nid) {
                service.downloads.remove(download.getId())
                // The folder is deleted only if at least one download matches nid. Later matches
                // find it already gone.
                file.deleteRecursively()
            }
        }
    }

}
