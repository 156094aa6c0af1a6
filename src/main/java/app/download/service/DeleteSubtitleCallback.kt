package app.download.service

import java.io.File

/**
 * Removes the subtitle downloads of the given nid
 * from the downloader.
 * */
class DeleteSubtitleCallback(
    downloadDir: File,
    private val service: DownloadService,
    private val nid: Int
) : i.a.b.n<List<i.a.a.b>> {
    override fun a(downloads: List<i.a.a.b>) {
        downloads.forEach { download ->
            if (download.a0().contains(nid.toString()) &&
                download.a0().contains(".srt")
            ) {
                service.downloads.remove(download.getId())
            }
        }
    }
}
