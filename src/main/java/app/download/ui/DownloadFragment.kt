/*
 * Drives the visible state of the download list. renderDownloadList shows loading and asks Fetch
 * for the downloads. addDownload adds rows one at a time and builds an adapter when none is set.
 * renderEmptyState removes the adapter, so the next add starts from no rows. Edit mode and the
 * loading views are switched directly on the binding, and dispatchStatus turns a row tap into a
 * listener call chosen by the download's status.
 */
package app.download.ui

import app.download.functionality.SynchronizeListCallback
import app.view.utils.gone
import app.view.utils.visible
import co.selmeno.download.presentation.DownloadFragment
import co.selmeno.models.download.DownloadInformation
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Status
import download.presentation.row.DownloadAdapter

/**
 * Reads the downloads from the downloader; SynchronizeListCallback shows them, or the empty state.
 */
fun DownloadFragment.renderDownloadList() {
    // Shown before the asynchronous fetch; hideSynchronizing is what hides it again.
    binding.downloadLoading.visible()
    downloadManagerController.downloadService.fetch.getDownloads(SynchronizeListCallback(downloadManagerController, this))
}

/**
 * Puts a new adapter without rows on the list, so a rendering starts from no rows.
 */
fun DownloadFragment.createAdapter(): DownloadAdapter =
    DownloadAdapter(imageRequestManager, gson, this).also { binding.downloadList.adapter = it }

fun DownloadFragment.addDownload(download: Download) {
    // Runs on every add, so the empty state is gone by the time the first row appears.
    hideEmptyState()
    ((binding.downloadList.adapter as? DownloadAdapter) ?: createAdapter()).addDownload(download)
}

/**
 * Leaves edit mode: no row is selected, and the edit and tutorial buttons take the delete panel's place.
 */
fun DownloadFragment.closeEditMode() {
    (binding.downloadList.adapter as? DownloadAdapter)?.apply {
        selectionMode = false
        selectedIds.clear()
        // Clearing the selection alone does not redraw; this rebinds every row so none still shows
        // as selected.
        notifyDataSetChanged()
    }
    binding.downloadSelectionTrash.gone()
    binding.downloadSelectionDelete.gone()
    binding.downloadEdit.visible()
    binding.downloadTutorial.visible()
}

/**
 * No downloads: the rows go and the empty-state text and icon show.
 */
fun DownloadFragment.renderEmptyState() {
    // With the adapter null, the cast in addDownload fails, so the next add builds a new adapter.
    binding.downloadList.adapter = null
    binding.downloadImage.visible()
    binding.downloadDescription.visible()
}

fun DownloadFragment.hideEmptyState() {
    binding.downloadImage.gone()
    binding.downloadDescription.gone()
}

fun DownloadFragment.hideSynchronizing() {
    binding.downloadLoading.gone()
    binding.downloadSynchronizeText.gone()
}

/**
 * A tap on a row's poster or action button: a completed download plays, a failed one asks for a new link,
 * and a queued, running or paused one is paused or resumed.
 */
fun DownloadAdapter.dispatchStatus(download: Download, data: DownloadInformation.Data) {
    // Any other status, for example cancelled or removed, reaches else and the tap does nothing.
    when (download.status) {
        Status.COMPLETED -> listener.onDownloadRequested(data, download.file)
        Status.FAILED -> listener.onItemClicked(download.id, data)
        // The current status is passed along, so the listener can tell a pause from a resume.
        Status.QUEUED, Status.DOWNLOADING, Status.PAUSED -> listener.onItemAction(download.status, download.id)
        else -> {}
    }
}
