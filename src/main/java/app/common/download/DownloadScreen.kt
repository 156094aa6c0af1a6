/*
 * Gives the download screen its own names for adding a row, leaving selection mode and rendering
 * the list, each delegating to app.download.ui. updateDownload pushes a download's state to the
 * row and does nothing when the list holds no DownloadAdapter, as after the empty state clears it.
 * A download that is not running keeps the default eta of -1 and speed of 0.
 */
package app.common.download

import co.selmeno.download.presentation.DownloadFragment
import com.tonyodev.fetch2.Download
import download.presentation.row.DownloadAdapter
import app.download.ui.addDownload as addRow
import app.download.ui.closeEditMode as closeSelection
import app.download.ui.renderDownloadList as renderList

// The download screen's names of its list helpers (app.download.ui, where its callbacks find them).
fun DownloadFragment.addDownload(download: Download) = addRow(download)

fun DownloadFragment.closeEditMode() = closeSelection()

/**
 * Shows the loading indicator and asks the downloader for every download; the rows arrive later
 * through the callback.
 */
fun DownloadFragment.renderDownloadList() = renderList()

/** A download's new state (and, while it runs, its eta and speed) on its row. */
fun DownloadFragment.updateDownload(download: Download, eta: Long = -1, downloadedBytesPerSecond: Long = 0) {
    (binding.downloadList.adapter as? DownloadAdapter)?.updateDownload(download, eta, downloadedBytesPerSecond)
}
