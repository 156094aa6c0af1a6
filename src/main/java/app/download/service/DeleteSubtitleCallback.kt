/*
 * Drops from the downloader every download whose path contains ".srt" and, once the download
 * directory prefix is stripped, contains the nid as a standalone number.
 */
package app.download.service

import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2core.Func
import java.io.File

/**
 * Removes the subtitle downloads of the given nid
 * from the downloader.
 * */
class DeleteSubtitleCallback(
    downloadDir: File,
    private val service: DownloadService,
    private val nid: Int
) : Func<List<Download>> {
    private val dirPath = downloadDir.path
    /**
     * The lookarounds stop partial number matches: for nid 12, "/12/a.srt" matches but
     * "/123/a.srt" does not.
     */
    private val nidPattern = Regex("(?<!\\d)" + Regex.escape(nid.toString()) + "(?!\\d)")

    override fun call(downloads: List<Download>) {
        downloads.forEach { download ->
            if (nidPattern.containsMatchIn(download.file.removePrefix(dirPath)) &&
                download.file.contains(".srt")
            ) {
                service.downloads.remove(download.getId())
            }
        }
    }
}
